/*
 * Serves pages of photos from the local database, going to the network when needed and writing
 * fetched photos back. getPhotos returns cached rows unless the page is empty or the five-day
 * cacheExpiry throttle for this class's key asks for a fetch. searchPhotos returns any cached
 * matches and otherwise queries the API, tagging each result with the query before storing it.
 */
package app.photosearch

import android.content.SharedPreferences
import app.config.accessKey
import app.db.UnsplashDao
import app.network.RequestThrottle
import app.network.UnsplashService
import com.design.studio.ui.images.unsplash.entity.PhotoUnsplash
import java.util.concurrent.TimeUnit

class UnsplashRepository(
    private val api: UnsplashService,
    private val dao: UnsplashDao,
    preferences: SharedPreferences
) {

    private val key = UnsplashRepository::class.java.simpleName
    private val cacheExpiry: RequestThrottle<String> =
        RequestThrottle(5, TimeUnit.DAYS, preferences)
    private var perPage = 200

    suspend fun getPhotos(page: Int): List<PhotoUnsplash> {
        // Pages start at 1: page 1 reads rows 0–199, and page 3 starts at row 400.
        var items = dao.getCachedPhotos(perPage, (page - 1) * perPage)

        try {
            // An empty cached page always goes to the network, whatever the throttle says.
            if (!items.isNullOrEmpty() && !cacheExpiry.shouldFetch(key)) {
                return items
            }

            // items is reassigned before the inserts, so if an insert throws, the catch returns
            // this fetched list; if the API call throws, it returns the cached page instead.
            items = api.listPhotos(accessKey, page, perPage, "latest")
            val now = System.currentTimeMillis()
            items.forEach {
                // Every photo from one response gets the same timestamp.
                it.localCreatedAt = now

                if (it.searchTags == null) {
                    it.searchTags = arrayListOf()
                }

                dao.insert(it)
            }
            return items
        } catch (ex: Exception) {
            if (!items.isNullOrEmpty()) { // Fall back to the photos loaded so far
                return items
            } else {
                throw ex // Re-throw exception
            }
        }
    }

    suspend fun searchPhotos(page: Int, query: String): List<PhotoUnsplash> {
        // For example, "cat" becomes "%cat%".
        val likeQuery = "%$query%"
        val items = dao.searchCachedPhotos(likeQuery, perPage, (page - 1) * perPage)

        // Unlike getPhotos, there is no expiry check or fallback here: any cached match wins, and
        // a network failure reaches the caller.
        if (!items.isNullOrEmpty()) {
            return items
        }

        val result = api.searchPhotos(accessKey, query, page, perPage)
        val photos = result.photos

        val now = System.currentTimeMillis()
        photos.forEach {
            it.localCreatedAt = now

            if (it.searchTags == null) {
                it.searchTags = arrayListOf()
            }

            // The query is added at most once per photo, so repeating a search does not duplicate
            // the tag.
            if (!it.searchTags!!.contains(query)) {
                it.searchTags!!.add(query)
            }

            dao.insert(it)
        }
        return photos
    }

    /** Calls the photo's download_location, the download ping the Unsplash guidelines ask for. */
    suspend fun reportDownload(photo: PhotoUnsplash) {
        val url = photo.downloadLocation ?: return
        // client_id is joined with "&" when the URL already has a "?", else with "?"; the response
        // is closed unread.
        api.fetchUrl(url + (if (url.contains('?')) "&" else "?") + "client_id=" + accessKey).close()
    }

    /** Stores [photo] (with its downloaded file) in the offline cache. */
    fun savePhoto(photo: PhotoUnsplash) = dao.insert(photo)
}
