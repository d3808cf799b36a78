/*
 * Serves font lists from the local DAO and refreshes it from the Google Fonts API only when local
 * results are empty or expiration reports that a fetch is due. getFonts queries locally, may fetch
 * and insert the full popularity-sorted list, then queries again, so callers always get DAO
 * results. getRecommended and searchFonts call it with no filters and narrow the list in memory.
 */
package app.editor.fonts

import android.content.SharedPreferences
import app.database.FontDao
import app.network.GoogleFontsService
import app.network.RequestThrottle
import com.design.studio.model.google.FontGoogle
import java.util.concurrent.TimeUnit

class FontsRepository(
    private val api: GoogleFontsService,
    private val dao: FontDao,
    preferences: SharedPreferences
) {

    private val klassName = javaClass.simpleName
    private val expiration = RequestThrottle<String>(30, TimeUnit.DAYS, preferences)

    private val cachedFonts = arrayListOf<FontGoogle>()

    suspend fun getCachedFonts(): List<FontGoogle> {
        // Filled only while empty, so an empty DAO result means a fresh read on every call.
        if (cachedFonts.isEmpty()) {
            cachedFonts.addAll(dao.getAll())
        }
        return cachedFonts
    }

    suspend fun getFonts(offline: Boolean, query: String, category: String): List<FontGoogle> {
        val local = queryFonts(offline, category, query)
        if (local.isNotEmpty() && !expiration.shouldFetch(klassName)) {
            return local
        }
        val value = api.listFonts("popularity", "YOUR_GOOGLE_FONTS_API_KEY")
        dao.insertAll(value.items)
        // Querying the DAO again applies the offline, category and query filters to the newly
        // inserted fonts.
        return queryFonts(offline, category, query)
    }

    suspend fun queryFonts(
        offline: Boolean,
        category: String,
        query: String
    ): List<FontGoogle> {
        // The first match wins: offline, then category, then subset query, then all fonts.
        return when {
            offline -> dao.getAllOffline()
            category.isNotEmpty() -> dao.searchByCategory(category)
            query.isNotEmpty() -> dao.searchBySubset(query)
            else -> getCachedFonts()
        }
    }

    suspend fun getRecommended(families: List<String>): List<FontGoogle> {
        val fonts = getFonts(false, "", "")
        val recomm = arrayListOf<String>()
        families.forEach {
            recomm.add(it.lowercase())
        }
        return if (recomm.isNotEmpty())
            // Matches whole family names, ignoring case: families ["Roboto"] keeps a font with
            // family "roboto" but not one with "Roboto Mono".
            fonts.filter { recomm.contains(it.family.lowercase()) }.toList()
        else fonts
    }

    suspend fun searchFonts(text: String): List<FontGoogle> {
        val fonts = getFonts(false, "", "")
        val query = text.lowercase()
        return if (text.isNotEmpty())
            fonts.filter { font ->
                font.family.lowercase().contains(query) ||
                        font.category.lowercase().contains(query) ||
                        (font.subsets?.any{ it.lowercase().contains(query) } == true) ||
                        font.variants.any{ it.lowercase().contains(query) }
            }.toList()
        else fonts
    }
}
