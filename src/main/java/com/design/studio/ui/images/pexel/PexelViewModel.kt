package com.design.studio.ui.images.pexel

import android.app.Application
import com.design.studio.ui.images.PagedPhotosViewModel
import com.design.studio.model.pexel.PhotoPexel
import ui.imagesearch.PexelRepository

/**
 * The Pexels page of the image search: curated photos or the photos of a query, page by page.
 */
class PexelViewModel(
    application: Application,
    private val repository: PexelRepository
) : PagedPhotosViewModel<PhotoPexel>(application) {

    fun curatedPhotos(loadMore: Boolean) = load(loadMore) { repository.getCuratedPhotos(it) }

    fun searchPhotos(loadMore: Boolean, query: String) =
        load(loadMore) { repository.searchPhotos(it, query) }
}
