package app.database

import com.design.studio.model.google.FontGoogle

/**
 * The Google Fonts list kept offline, table "fonts": one row per family, in the order the API
 * listed them (popularity), with the font as JSON.
 */
interface FontDao {

    /** Every stored font, in API order. */
    fun getAll(): List<FontGoogle>

    /** The fonts the user marked (isFavorite), in API order. */
    fun getAllOffline(): List<FontGoogle>

    /** Stores [fonts] in this order, replacing stored fonts of the same family. */
    fun insertAll(fonts: List<FontGoogle>)

    /** Fonts whose category matches a LIKE [pattern], e.g. "%serif%". */
    fun searchByCategory(pattern: String): List<FontGoogle>

    /** Fonts whose family matches a LIKE [pattern], e.g. "%roboto%". */
    fun searchByFamily(pattern: String): List<FontGoogle>
}
