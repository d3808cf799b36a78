package app.database

import com.design.studio.model.google.FontGoogle

/**
 * The Google Fonts list kept offline, table "fonts": one row per family, in the order the API
 * listed them (popularity), with the font as JSON. Its calls suspend and run off the main thread,
 * as Room's suspending queries do.
 */
interface FontDao {

    /** Every stored font, in API order. */
    suspend fun getAll(): List<FontGoogle>

    /** The fonts the user marked (isFavorite), in API order. */
    suspend fun getAllOffline(): List<FontGoogle>

    /** Stores [fonts] in this order, replacing stored fonts of the same family. */
    suspend fun insertAll(fonts: List<FontGoogle>)

    /** Fonts whose category matches a LIKE [pattern], e.g. "serif" (not "sans-serif"). */
    suspend fun searchByCategory(pattern: String): List<FontGoogle>

    /** Fonts whose subsets include [subset], e.g. "cyrillic". */
    suspend fun searchBySubset(subset: String): List<FontGoogle>
}
