package com.design.studio.ui.images

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A page of the image search that loads photos page by page; [photos] holds every page loaded so
 * far.
 */
abstract class PagedPhotosViewModel<T>(application: Application) : AppViewModel(application) {

    private val mutablePhotos = MutableLiveData<List<T>>()
    val photos: LiveData<List<T>> = mutablePhotos

    private var page = 1
    private var loadJob: Job? = null

    /** Loads page 1 again, or with [loadMore] the next page, through [fetch]. */
    protected fun load(loadMore: Boolean, fetch: suspend (page: Int) -> List<T>) {
        if (loadMore) {
            // One page at a time: a scroll during a load asks for nothing more.
            if (loadJob?.isActive == true) return
            page++
        } else {
            loadJob?.cancel()
            page = 1
            mutablePhotos.value = emptyList()
        }
        val requested = page
        loadJob = viewModelScope.launch {
            setLoading(true)
            try {
                val result = withContext(Dispatchers.IO) { fetch(requested) }
                val current = if (requested == 1) emptyList() else mutablePhotos.value.orEmpty()
                mutablePhotos.value = current + result
                setLoading(false)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                // The failed page can be asked for again by the next scroll.
                if (requested > 1) page = requested - 1
                postError(e)
            }
        }
    }
}
