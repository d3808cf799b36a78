/*
 * Loads the text-background categories, each a ContentCollection, for the editor. A JSON copy is
 * kept in SharedPreferences under "cat_text_bg". That copy is refreshed from the Firestore
 * collection of the same name when it is missing, when the throttle allows a fetch, or when a
 * reset flag is set. Premium collections are then appended on every call, and the combined list is
 * sorted. Only the Firestore results are cached. The premium ones are fetched fresh each time and
 * never written to preferences.
 */
package com.design.studio.ui.editor.text.background.model

import android.content.SharedPreferences
import auth.await
import com.design.studio.persistence.gson.GsonHelper
import com.design.studio.ui.editor.common.model.entity.ContentCollection
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.reflect.TypeToken
import premium.PremiumHelper
import java.util.concurrent.TimeUnit
import app.network.RequestThrottle
import prefs.AppPreferences
import extensions.logD

class StockTextBackgroundRepository(val preferences: SharedPreferences) {
    private val key = "stockTextBackground"

    private val gson = GsonHelper.getGson()

    /**
     * Decides through shouldFetch whether enough time has passed to query Firestore again for a
     * given key.
     */
    private val limiter = RequestThrottle<String>(3, TimeUnit.DAYS, null)

    private suspend fun uploadOnFirebase(title: String, items: List<ContentCollection>) {
        items.forEach { item ->
            val docRef = FirebaseFirestore.getInstance()
                .collection("cat_$title".replace("-", "_")).document(item.title)
            docRef.set(item).await()
        }
    }

    suspend fun getCategories(): ArrayList<ContentCollection> {
        val title = "cat_text_bg"

        // The throttle key is "stockTextBackground-cat_text_bg", while the cached JSON is stored
        // under the bare title.
        val key = "$key-$title"

        val freshInstall = AppPreferences.getResetStockBg()

        val json = preferences.getString(title, null)

        val collections = ArrayList<ContentCollection>()

        // Reload from Firestore when nothing is cached, the cache is stale or a reset was requested
        if (json == null || limiter.shouldFetch(key) || freshInstall) {
            val result = FirebaseFirestore.getInstance()
                .collection(title).get().await()

            // Documents that fail to map or are marked unavailable are dropped, so they never
            // reach the cache.
            result.documents.forEach {
                val item = it.toObject(ContentCollection::class.java)

                if (item != null) {
                    "${item.isAvailable}: ${item.title}".logD(this)
                    if (item.isAvailable) {
                        collections.add(item)
                    }
                }
            }

            val itemsJson = gson.toJson(
                collections,
                object : TypeToken<List<ContentCollection>>() {}.type
            )

            val editor = preferences.edit()
            editor.putString(title, itemsJson)
            // commit writes synchronously, so the cache is on disk before the reset flag below is
            // cleared.
            editor.commit()

            // The flag is cleared only after a successful fetch, so a failed await leaves the
            // reset pending for the next call.
            if (freshInstall) {
                AppPreferences.setResetStockBg(false)
            }
        } else {
            val items = gson.fromJson(
                json,
                object : TypeToken<List<ContentCollection>>() {}.type
            ) as List<ContentCollection>

            collections.addAll(items)
        }

        // Added after the cache is written, so premium collections are never persisted with the
        // Firestore ones.
        val items = PremiumHelper.getCollections(title)

        collections.addAll(items)

        // Orders by priority descending and breaks ties by title ascending. Priorities 5 and 2 put
        // the 5 first. Two entries with priority 3, titled "B" and "A", sort as "A", "B".
        val comparator =
            Comparator<ContentCollection> { o1: ContentCollection, o2: ContentCollection ->
                if (o1.priority > o2.priority) {
                    return@Comparator -1
                } else if (o1.priority < o2.priority) {
                    return@Comparator 1
                }
                return@Comparator o1.title.compareTo(o2.title)
            }

        return ArrayList(collections.sortedWith(comparator))
    }
}
