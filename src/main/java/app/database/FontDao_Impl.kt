/*
 * Keeps each font as Gson JSON in the fonts table, beside the family, category, favourite flag and
 * position columns that queries filter and order on. Every read goes through queryFonts on
 * Dispatchers.IO and is ordered by position, the list index that insertAll wrote.
 */
package app.database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.design.studio.model.google.FontGoogle
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * FontDao over the Room database.
 */
class FontDao_Impl(private val db: RoomDatabase) : FontDao {

    companion object {
        const val TABLE = "fonts"
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `fonts` (" +
            "`family` TEXT PRIMARY KEY NOT NULL, " +
            "`category` TEXT NOT NULL, " +
            "`isFavorite` INTEGER NOT NULL, " +
            "`position` INTEGER NOT NULL, " +
            "`font` TEXT NOT NULL)"
        private const val SELECT = "SELECT `font` FROM `fonts`"
        private const val ORDER = " ORDER BY `position`"
    }

    private val gson = Gson()

    /**
     * Binds args in order to the ? placeholders and parses the font column of each row with Gson;
     * no matching rows give an empty list.
     */
    private fun queryFonts(sql: String, vararg args: Any?): List<FontGoogle> {
        val fonts = mutableListOf<FontGoogle>()
        db.query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            val fontIndex = cursor.getColumnIndexOrThrow("font")
            while (cursor.moveToNext()) {
                fonts.add(gson.fromJson(cursor.getString(fontIndex), FontGoogle::class.java))
            }
        }
        return fonts
    }

    override suspend fun getAll(): List<FontGoogle> = withContext(Dispatchers.IO) { queryFonts(SELECT + ORDER) }

    override suspend fun getAllOffline(): List<FontGoogle> = withContext(Dispatchers.IO) {
        // Binds 1 because insertAll stores isFavorite as 1 or 0, with null counted as 0.
        queryFonts("$SELECT WHERE `isFavorite` = ?$ORDER", 1)
    }

    override suspend fun searchByCategory(pattern: String): List<FontGoogle> = withContext(Dispatchers.IO) {
        // The pattern is bound as is, so the caller supplies any % wildcards.
        queryFonts("$SELECT WHERE `category` LIKE ?$ORDER", pattern)
    }

    override suspend fun searchBySubset(subset: String): List<FontGoogle> = withContext(Dispatchers.IO) {
        // Subsets are not a column, so every row is parsed and filtered here; a font with null
        // subsets never matches.
        queryFonts(SELECT + ORDER).filter { it.subsets?.contains(subset) == true }
    }

    override suspend fun insertAll(fonts: List<FontGoogle>) = withContext(Dispatchers.IO) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val statement = db.compileStatement(
                "INSERT OR REPLACE INTO `fonts` (`family`, `category`, `isFavorite`, `position`, `font`) " +
                    "VALUES (?, ?, ?, ?, ?)"
            )
            statement.use {
                fonts.forEachIndexed { index, font ->
                    statement.clearBindings()
                    statement.bindString(1, font.family)
                    statement.bindString(2, font.category)
                    statement.bindLong(3, if (font.isFavorite == true) 1L else 0L)
                    // Position is the index in this call's list. With a duplicate family the later
                    // entry replaces the earlier, so [A, B, A] leaves A at 2 and B at 1.
                    statement.bindLong(4, index.toLong())
                    statement.bindString(5, gson.toJson(font))
                    statement.executeInsert()
                }
            }
            db.setTransactionSuccessful()
        } finally {
            // Ending without setTransactionSuccessful rolls back, so a row that throws leaves none
            // of the list stored.
            db.endTransaction()
        }
    }
}
