package app.stickers.collection

import android.content.SharedPreferences
import app.network.RequestThrottle
import com.design.studio.ui.editor.common.model.entity.ContentCollection
import com.design.studio.ui.editor.common.model.entity.sortWithPriority
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

/**
 * The collections of a content catalogue (stickers, logos, decorators): the Firestore collection
 * named by the catalogue key, one ContentCollection per document.
 *
 * The list is cached as JSON in [preferences] under the key and fetched again only when the
 * cache is missing, when the throttle allows (once a week per key) or when a refresh was
 * requested through FCM or the splash extras (AppPreferences refreshStickers / refreshLogos).
 */
class CollectionRepository(private val preferences: SharedPreferences) {

    private val gson = Gson()

    private val limiter = RequestThrottle<String>(7, TimeUnit.DAYS, preferences)

    /**
     * The list the last getCollection returned, the same object the caller receives, so positions
     * picked in it index this list.
     */
    val collections = ArrayList<ContentCollection>()

    /** The AppPreferences flag that forces a new download of a catalogue, if it has one. */
    private fun refreshFlag(key: String): String? = when (key) {
        "stickers" -> "refreshStickers"
        "logos" -> "refreshLogos"
        else -> null
    }

    suspend fun getCollection(key: String): ArrayList<ContentCollection> {
        val flag = refreshFlag(key)
        val refresh = flag != null && AppPreferences.preferences.getBoolean(flag, false)
        val cached = preferences.getString(key, null)
        val type = object : TypeToken<List<ContentCollection>>() {}.type

        val loaded: List<ContentCollection> =
            if (cached != null && !limiter.shouldFetch("CollectionRepository-$key") && !refresh) {
                gson.fromJson(cached, type)
            } else {
                val snapshot = FirebaseFirestore.getInstance().collection(key).get().await()
                val fetched = snapshot.documents.mapNotNull { it.toObject(ContentCollection::class.java) }
                // The cache is written before the refresh flag is cleared, so a failed fetch
                // leaves the flag set and the next call fetches again.
                preferences.edit().putString(key, gson.toJson(fetched, type)).commit()
                if (refresh) {
                    AppPreferences.putBoolean(flag!!, false)
                }
                fetched
            }

        collections.clear()
        collections.addAll(loaded.filter { it.isAvailable }.sortWithPriority())
        return collections
    }
}
