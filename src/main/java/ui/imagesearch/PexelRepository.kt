package ui.imagesearch

import adapters.BindingAdapters
import android.content.SharedPreferences
import app.network.PexelsService
import com.design.studio.model.pexel.PhotoPexel
import db.PexelDao

/**
 * Pexels photos, page by page: curated ones or the results of a search. The responses are kept
 * by the HTTP cache of the Pexels client.
 */
class PexelRepository(
    private val api: PexelsService,
    private val dao: PexelDao,
    private val preferences: SharedPreferences
) {
    private val perPage = 40

    suspend fun getCuratedPhotos(page: Int): List<PhotoPexel> =
        api.listCurated(page, perPage).photos

    suspend fun searchPhotos(page: Int, query: String): List<PhotoPexel> =
        api.searchPhotos(BindingAdapters.pexelsKey, query, page, perPage).photos
}
