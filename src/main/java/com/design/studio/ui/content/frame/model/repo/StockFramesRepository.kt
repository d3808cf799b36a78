/*
 * Serves frame collections and the frames inside them. getCategories uses a JSON copy of the
 * Firestore "frames" list kept in SharedPreferences, and fetches the list again when the throttle
 * allows it, when a reset flag is set, or when no copy exists. The result is filtered by the
 * export ratio, merged with premium collections and sorted by priority. getFrames then turns one
 * collection into numbered StockFrame items.
 */
package com.design.studio.ui.content.frame.model.repo

import android.content.SharedPreferences
import com.design.studio.model.ExportSize
import com.design.studio.persistence.gson.GsonHelper
import com.design.studio.ui.editor.common.model.entity.ContentCollection
import com.design.studio.ui.editor.common.model.entity.ContentType
import com.design.studio.ui.content.frame.model.entity.StockFrame
import com.design.studio.ui.editor.common.model.entity.filter
import com.design.studio.ui.editor.common.model.entity.sortWithPriority
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.reflect.TypeToken
import helpers.AdsHelper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await
import app.network.RequestThrottle
import prefs.AppPreferences
import premium.PremiumHelper

class StockFramesRepository(val preferences: SharedPreferences) {

    private val key: String = "stockFrame"
    private val gson = GsonHelper.getGson()

    /**
     * The throttle uses a 7-day window and is given these same preferences. It is queried with the
     * key built in getCategories.
     */
    private val limiter = RequestThrottle<String>(7, TimeUnit.DAYS, preferences)
    private val firestore = FirebaseFirestore.getInstance()

    /**
     * Writes each collection as a document named by its title into "cat_" plus the version with
     * dashes turned into underscores. For example, "3-2" writes to cat_3_2. Writes run one after
     * another, and two collections with the same title land on the same document.
     */
    private suspend fun uploadOnFirebase(newVersion : String, collectionList: List<ContentCollection>) {

        for (i in collectionList) {
            val ref=FirebaseFirestore.getInstance()
                .collection("cat_"+newVersion.replace("-","_"))
                .document(i.title)
            ref.set(i).await()
        }
    }

    suspend fun getCategories(size: ExportSize): ArrayList<ContentCollection> {
        val storedRatio = size.ratio
        val collectionListKey: String = "frames"
        // This gives "stockFrame-frames", so the throttle state for frames is tracked separately
        // from any other list.
        val limiterKey: String = key + "-$collectionListKey"
        // The reset flag forces a fetch. It is cleared only after the new list has been stored, so
        // a fetch that throws leaves it set and the next call fetches again.
        val reset: Boolean =
            AppPreferences.preferences.getBoolean("resetStockFrame", false)
        val collectionList: String? = preferences.getString(collectionListKey, null)

        val baseFramesList = ArrayList<ContentCollection>()

        var list: List<ContentCollection>
        // The cached list is used until the limiter expires or a reset is requested
        if (collectionList != null && !this.limiter.shouldFetch(limiterKey) && !reset) {
            list = this.gson.fromJson(
                collectionList,
                object : TypeToken<List<ContentCollection>?>() {
                }.getType()
            )
        } else {
            list = ArrayList<ContentCollection>()
            val collectionList1 =
                firestore.collection(collectionListKey).get().await()
            val tempList = collectionList1.documents as ArrayList<DocumentSnapshot>
            for (documentSnapshot in tempList) {

                // Documents that do not map to a ContentCollection come back null and are skipped.
                val collection : ContentCollection? =
                    documentSnapshot.toObject(ContentCollection::class.java)

                if (collection != null) {
                    AdsHelper.log("Category TAGS: " + collection.tags, this)

                    list.add(collection)
                }
            }
            val stringCollectionList = this.gson.toJson(
                list,
                object : TypeToken<List<ContentCollection?>>() {
                }.getType()
            )

            // commit writes synchronously, so the new cache is stored before filtering begins.
            val editor = this.preferences.edit()
            editor.putString(collectionListKey, stringCollectionList)
            editor.commit()

            if (reset) {
                AppPreferences.setBoolean("resetStockFrame", false)
            }
        }

        // The cached or fetched list and the premium collections are each filtered by size.ratio
        // on their own before being merged.
        baseFramesList.addAll(list.filter(storedRatio))

        run {
            val premiumCollections =
                PremiumHelper.getCollections(collectionListKey)
            baseFramesList.addAll(premiumCollections.filter(storedRatio))
        }


        // The sorted result is copied into a new ArrayList, so the caller gets a list it can
        // change.
        return ArrayList(baseFramesList.sortWithPriority());
    }

    /**
     * The frames of [collection] of [type] for the ratio of [size], numbered from 1 as they are
     * stored under the collection's folder.
     */
    fun getFrames(collection: ContentCollection, size: ExportSize, type: ContentType): List<StockFrame> =
        List(if (type == ContentType.VECTOR) collection.vectors else collection.images) {
            // Names run from 1 up to the vector or image count. For example, 3 images give "1",
            // "2" and "3", all with size.ratioDimension as the ratio. A count of 0 gives an empty
            // list.
            StockFrame(
                collectionTitle = collection.title,
                collectionFolder = collection.getFirebaseFolder(),
                name = (it + 1).toString(),
                type = type.id,
                ratio = size.ratioDimension
            )
        }
}
