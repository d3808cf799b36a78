package com.design.studio.ui.images.unsplashpack.presentation

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.config.accessKey
import app.network.UnsplashService
import com.design.studio.ui.images.unsplash.entity.PhotoUnsplash
import kotlinx.coroutines.runBlocking

/**
 * Pages of Unsplash photos for the picker: the latest photos, or the results of [query] when it
 * is not blank. Paging calls the loads on its background executor. A failed load is kept in
 * [retryAction] so that the screen can repeat it.
 */
class UnsplashPhotoDataSource(
    private val api: UnsplashService,
    private val query: String?,
    private val isLoading: MutableLiveData<Boolean>,
    private val loadFailed: MutableLiveData<Boolean>,
    private val errorMessage: MutableLiveData<String>
) : PageKeyedDataSource<Int, PhotoUnsplash>() {

    @Volatile
    var retryAction: (() -> Unit)? = null

    private fun fetch(page: Int, perPage: Int): List<PhotoUnsplash> = runBlocking {
        if (query.isNullOrBlank()) api.listPhotos(accessKey, page, perPage, "latest")
        else api.searchPhotos(accessKey, query, page, perPage).photos
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, PhotoUnsplash>) {
        isLoading.postValue(true)
        try {
            val photos = fetch(1, params.requestedLoadSize)
            retryAction = null
            loadFailed.postValue(false)
            callback.onResult(photos, null, if (photos.isEmpty()) null else 2)
        } catch (e: Exception) {
            retryAction = { loadInitial(params, callback) }
            loadFailed.postValue(true)
        } finally {
            isLoading.postValue(false)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, PhotoUnsplash>) {
        isLoading.postValue(true)
        try {
            val photos = fetch(params.key, params.requestedLoadSize)
            retryAction = null
            callback.onResult(photos, if (photos.isEmpty()) null else params.key + 1)
        } catch (e: Exception) {
            retryAction = { loadAfter(params, callback) }
            errorMessage.postValue(e.message ?: "error")
        } finally {
            isLoading.postValue(false)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, PhotoUnsplash>) {
        // Pages only grow forward from the first one.
    }

    /** Makes the data source of the current query; a new query invalidates the old source. */
    class Factory(
        private val api: UnsplashService,
        private val isLoading: MutableLiveData<Boolean>,
        private val loadFailed: MutableLiveData<Boolean>,
        private val errorMessage: MutableLiveData<String>
    ) : DataSource.Factory<Int, PhotoUnsplash>() {

        var query: String? = null

        @Volatile
        var current: UnsplashPhotoDataSource? = null
            private set

        override fun create(): DataSource<Int, PhotoUnsplash> =
            UnsplashPhotoDataSource(api, query, isLoading, loadFailed, errorMessage).also { current = it }
    }
}
