package com.design.studio.ui.images.unsplash

import android.app.Application
import com.design.studio.ui.images.PagedPhotosViewModel
import androidx.lifecycle.viewModelScope
import app.photosearch.UnsplashRepository
import com.design.studio.ui.images.unsplash.entity.PhotoUnsplash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Unsplash page of the image search: the latest photos or the photos of a query, page by
 * page.
 */
class UnsplashViewModel(
    application: Application,
    private val repository: UnsplashRepository
) : PagedPhotosViewModel<PhotoUnsplash>(application) {

    /** The latest photos; [loadMore] appends the next page instead of starting again. */
    fun fetchPhotos(loadMore: Boolean) = load(loadMore) { repository.getPhotos(it) }

    /** The photos that match [query]; [loadMore] appends the next page. */
    fun searchPhotos(loadMore: Boolean, query: String) =
        load(loadMore) { repository.searchPhotos(it, query) }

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
