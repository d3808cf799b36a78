package asset

import android.content.SharedPreferences
import com.design.studio.ui.editor.common.model.entity.Recommendation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The editor's stored assets. The DI builds it from the app's preferences (under the name
 * EditorPreferences); font recommendations are kept there as a JSON list under
 * [KEY_RECOMMENDATIONS].
 */
class AssetRepository(private val preferences: SharedPreferences) {

    /**
     * The recommendation whose title matches [searchText] (case ignored), or null when none is
     * stored for it.
     */
    suspend fun recommendations(searchText: String): Recommendation? = withContext(Dispatchers.IO) {
        val json = preferences.getString(KEY_RECOMMENDATIONS, null) ?: return@withContext null
        val type = object : TypeToken<List<Recommendation>>() {}.type
        val list: List<Recommendation> = try {
            Gson().fromJson(json, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        list.firstOrNull { it.title.equals(searchText.trim(), ignoreCase = true) }
    }

    companion object {
        const val KEY_RECOMMENDATIONS = "recommendations"
    }
}
