package app.db

import com.design.studio.ui.images.unsplash.entity.PhotoUnsplash

/**
 * Unsplash photos kept offline, table "unsplash_photos": one row per photo id, with the search
 * terms it was found for and the photo as JSON.
 */
interface UnsplashDao {

    /** A page of the stored photos, oldest stored first: [limit] rows from [offset]. */
    fun getCachedPhotos(limit: Int, offset: Int): List<PhotoUnsplash>

    /** A page of the stored photos whose search terms match a LIKE [pattern], e.g. "%cat%". */
    fun searchCachedPhotos(pattern: String, limit: Int, offset: Int): List<PhotoUnsplash>

    /** Stores [photo], replacing a stored photo with the same id. */
    fun insert(photo: PhotoUnsplash)
}
