/*
 * Saves each photo as Gson JSON keyed by its id, with searchTags and localCreatedAt copied out
 * into columns. Pages are read back in rowid order through queryPhotos. Calls run on the caller's
 * thread.
 */
package app.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.design.studio.ui.images.unsplash.entity.PhotoUnsplash
import com.google.gson.Gson

/**
 * UnsplashDao over the Room database. The row key is the photo's "id" as the Unsplash JSON
 * names it.
 */
class UnsplashDao_Impl(private val db: RoomDatabase) : UnsplashDao {

    companion object {
        const val TABLE = "unsplash_photos"
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `unsplash_photos` (" +
            "`id` TEXT PRIMARY KEY NOT NULL, " +
            "`searchTags` TEXT NOT NULL, " +
            "`localCreatedAt` INTEGER NOT NULL, " +
            "`photo` TEXT NOT NULL)"
    }

    private val gson = Gson()

    private fun queryPhotos(sql: String, vararg args: Any?): List<PhotoUnsplash> {
        val photos = mutableListOf<PhotoUnsplash>()
        db.query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            val photoIndex = cursor.getColumnIndexOrThrow("photo")
            while (cursor.moveToNext()) {
                photos.add(gson.fromJson(cursor.getString(photoIndex), PhotoUnsplash::class.java))
            }
        }
        return photos
    }

    override fun getCachedPhotos(limit: Int, offset: Int): List<PhotoUnsplash> =
        queryPhotos("SELECT `photo` FROM `unsplash_photos` ORDER BY `rowid` LIMIT ? OFFSET ?", limit, offset)

    override fun searchCachedPhotos(pattern: String, limit: Int, offset: Int): List<PhotoUnsplash> =
        queryPhotos(
            "SELECT `photo` FROM `unsplash_photos` WHERE `searchTags` LIKE ? ORDER BY `rowid` LIMIT ? OFFSET ?",
            pattern, limit, offset
        )

    override fun insert(photo: PhotoUnsplash) {
        val json = gson.toJsonTree(photo).asJsonObject
        // A photo whose JSON has no id is not stored.
        val id = json.get("id")?.asString ?: return
        // The tags are kept as JSON text, e.g. ["cat","dog"], which a %cat% LIKE pattern matches;
        // absent tags store [].
        val tags = json.get("searchTags")?.toString() ?: "[]"
        // A missing timestamp takes the current time.
        val createdAt = json.get("localCreatedAt")?.asLong ?: System.currentTimeMillis()
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            db.compileStatement(
                "INSERT OR REPLACE INTO `unsplash_photos` (`id`, `searchTags`, `localCreatedAt`, `photo`) " +
                    "VALUES (?, ?, ?, ?)"
            ).use { statement ->
                statement.bindString(1, id)
                statement.bindString(2, tags)
                statement.bindLong(3, createdAt)
                // The full JSON tree, id and tags included, is what reads parse back.
                statement.bindString(4, json.toString())
                statement.executeInsert()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
