package com.design.studio.ui.images.unsplashpack.presentation

import android.app.Application
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.network.ApiHosts
import app.network.ConnectivityInterceptor
import app.network.UnsplashInterceptor
import app.network.UnsplashService
import app.ui.unsplash.DisposableViewModel
import com.design.studio.ui.images.unsplash.entity.PhotoUnsplash
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The picker's paged Unsplash photos: the latest ones, or those of the search query. The
 * inherited [isLoading] and [errorMessage] tell the screen about loads; [loadFailed] becomes true
 * when the first page could not be loaded.
 */
class UnsplashPickerViewModel(application: Application) : DisposableViewModel(application) {

    val loadFailed = MutableLiveData<Boolean>()

    private val api: UnsplashService = Retrofit.Builder()
        .baseUrl(ApiHosts.UNSPLASH)
        .client(
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(UnsplashInterceptor())
                .addInterceptor(ConnectivityInterceptor(application))
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(UnsplashService::class.java)

    private val factory = UnsplashPhotoDataSource.Factory(api, isLoading, loadFailed, errorMessage)

    val photos: LiveData<PagedList<PhotoUnsplash>> = LivePagedListBuilder(
        factory,
        PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build()
    ).build()

    /** Shows the photos of [query]; a blank query shows the latest photos again. */
    fun search(query: String?) {
        factory.query = query?.trim()
        factory.current?.invalidate()
    }

    /** Repeats the load that failed last, if any. */
    fun retry() {
        val action = factory.current?.retryAction ?: return
        ArchTaskExecutor.getIOThreadExecutor().execute(action)
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}
