/*
 * Supplies stock background collections and their items to the editor. getCategories takes the
 * collection list from a JSON cache in the given SharedPreferences. It fetches the Firestore
 * "backgrounds" collection instead when no cache exists, the limiter asks for a fetch, or a reset
 * flag is set. It then adds the premium collections, keeps those that match the export size ratio
 * and sorts them by priority. getBackgrounds needs no network and builds the items of one
 * collection from its counts.
 */
package com.design.studio.ui.editor.background.stock.model

import android.content.SharedPreferences
import com.design.studio.model.ExportSize
import com.design.studio.persistence.gson.GsonHelper
import com.design.studio.ui.editor.common.model.entity.ContentCollection
import com.design.studio.ui.editor.common.model.entity.filter
import com.design.studio.ui.editor.common.model.entity.sortWithPriority
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.reflect.TypeToken
import extensions.log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import com.design.studio.ui.editor.background.stock.model.entity.StockBackground
import com.design.studio.ui.editor.common.model.entity.ContentType
import prefs.AppPreferences
import premium.PremiumHelper
import app.network.RequestThrottle
import java.util.concurrent.TimeUnit

class StockBackgroundRepository(val preferences: SharedPreferences) {
    private val key = "stockBG"
    private val gson = GsonHelper.getGson()
    private val limiter = RequestThrottle<String>(3, TimeUnit.DAYS, preferences)

    private suspend fun uploadOnFirebase(ttl: String, context: List<ContentCollection>) {
        context.forEach {
            val item =
                FirebaseFirestore.getInstance().collection("cat_" + ttl.replace("-", "_")).document(it.title).set(it)
            item.await()
        }
    }

    suspend fun getCategories(size: ExportSize): ArrayList<ContentCollection> {
        val ratio = size.ratio
        val root = "backgrounds"
        // This shadows the field: "stockBG-backgrounds" keys only the fetch limiter, while the
        // cached JSON itself is stored under root.
        val key = "$key-backgrounds"

        val load = AppPreferences.prefs.getBoolean("resetStockBg", false)
        val c = preferences.getString(root, null)
        val tc = ArrayList<ContentCollection>()

        // Use the cached list unless it is missing, stale or a reset was requested
        val cs = if (c != null && !limiter.shouldFetch(key) && !load) {
            val type = object : TypeToken<List<ContentCollection>>() {}.type
            gson.fromJson<List<ContentCollection>>(c, type)
        } else {
            val ttf = arrayListOf<ContentCollection>()
            val docRef = FirebaseFirestore.getInstance().collection(root)
            // await throws if the Firestore read fails, so the cache and the reset flag stay as
            // they were and the next call tries again.
            val document = docRef.get().await()

            document.documents.forEach {
                // Documents that map to null are dropped rather than added.
                it.toObject(ContentCollection::class.java)?.also { ItemCategory ->
                    "Category TAGS: ${ItemCategory.tags}".log(this)
                    ttf.add(ItemCategory)
                }
            }


            val type = object : TypeToken<List<ContentCollection>>() {}.type
            val json = gson.toJson(ttf, type)
            // commit writes synchronously, so the new cache is on disk before the reset flag is
            // cleared.
            preferences.edit().also { it.putString(root, json); it.commit() }
            if (load) {
                AppPreferences.putBoolean("resetStockBg", false)
            }
            ttf

        }
        // The cached or fetched list and the premium collections pass through the same ratio
        // filter before the single priority sort.
        tc.addAll(cs.filter(ratio))
        tc.addAll(PremiumHelper.getCollections(root).filter(ratio))
        return ArrayList(tc.sortWithPriority())
    }


    /**
     * The items of [collection] for the ratio of [size]: its vectors, then its images, numbered
     * from 1 as they are stored under backgrounds/<folder>/<type>/<ratio>/.
     */
    fun getBackgrounds(collection: ContentCollection, size: ExportSize): Flow<List<StockBackground>> = flow {
        val items = ArrayList<StockBackground>()
        // Vectors come first and numbering restarts for images: with 2 vectors and 3 images the
        // names are 1, 2, then 1, 2, 3, told apart by type.
        for ((type, count) in listOf(ContentType.VECTOR to collection.vectors, ContentType.IMAGE to collection.images)) {
            repeat(count) {
                items.add(
                    StockBackground(
                        collectionTitle = collection.title,
                        collectionFolder = collection.getFirebaseFolder(),
                        name = (it + 1).toString(),
                        type = type.id,
                        ratio = size.ratioDimension
                    )
                )
            }
        }
        // The whole list is emitted once, when the flow is collected.
        emit(items)
    }
}
