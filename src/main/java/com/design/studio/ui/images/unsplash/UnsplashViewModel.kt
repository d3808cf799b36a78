package com.design.studio.ui.images.unsplash

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.photosearch.UnsplashRepository
import app.viewmodel2.AppViewModel
import com.design.studio.ui.images.unsplash.entity.PhotoUnsplash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Unsplash page of the image search: the latest photos or the photos of a query, page by
 * page. [photos] holds every page loaded so far.
 */
class UnsplashViewModel(
    application: Application,
    private val repository: UnsplashRepository
) : AppViewModel(application) {

    private val mutablePhotos = MutableLiveData<List<PhotoUnsplash>>()
    val photos: LiveData<List<PhotoUnsplash>> = mutablePhotos

    private var page = 1
    private var loadJob: Job? = null

    /** The latest photos; [loadMore] appends the next page instead of starting again. */
    fun fetchPhotos(loadMore: Boolean) = load(loadMore) { repository.getPhotos(it) }

    /** The photos that match [query]; [loadMore] appends the next page. */
    fun searchPhotos(loadMore: Boolean, query: String) =
        load(loadMore) { repository.searchPhotos(it, query) }

    private fun load(loadMore: Boolean, fetch: suspend (page: Int) -> List<PhotoUnsplash>) {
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

    /** Tells Unsplash that [photo] is being downloaded, as its API guidelines ask. */
    fun reportDownload(photo: PhotoUnsplash) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.reportDownload(photo)
            } catch (e: Exception) {
                // The ping is a courtesy; the download goes on without it.
            }
        }
    }

    /** Keeps [photo] with its downloaded file in the offline store. */
    fun savePhoto(photo: PhotoUnsplash) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.savePhoto(photo)
            } catch (e: Exception) {
                // The photo stays downloaded for this session.
            }
        }
    }
}
