package com.design.studio.ui.images.pexel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.AppViewModel
import com.design.studio.model.pexel.PhotoPexel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.imagesearch.PexelRepository

/**
 * The Pexels page of the image search: curated photos or the photos of a query, page by page.
 * [photos] holds every page loaded so far.
 */
class PexelViewModel(
    application: Application,
    private val repository: PexelRepository
) : AppViewModel(application) {

    private val mutablePhotos = MutableLiveData<List<PhotoPexel>>()
    val photos: LiveData<List<PhotoPexel>> = mutablePhotos

    private var page = 1
    private var loadJob: Job? = null

    fun curatedPhotos(loadMore: Boolean) = load(loadMore) { repository.getCuratedPhotos(it) }

    fun searchPhotos(loadMore: Boolean, query: String) =
        load(loadMore) { repository.searchPhotos(it, query) }

    private fun load(loadMore: Boolean, fetch: suspend (page: Int) -> List<PhotoPexel>) {
        if (loadMore) {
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
                if (requested > 1) page = requested - 1
                postError(e)
            }
        }
    }
}
