/*
 * Supplies image categories from Firestore. The fetched list is cached as JSON in shared
 * preferences and refetched only when no cache exists or a request throttle allows it. Categories
 * from remote config are appended on every call, and the combined list is sorted by priority, then
 * by title.
 */
package app.image.category

import helpers.AdsHelper
import android.content.SharedPreferences
import androidx.core.content.edit
import auth.await
import com.design.studio.model.ImageCategory
import com.design.studio.persistence.gson.GsonHelper
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import premium.PremiumHelper
import premium.RemoteCategoriesToken
import app.network.RequestThrottle
import java.util.concurrent.TimeUnit

class ImageCategoryRepository(private val preferences: SharedPreferences) {

    private val gson = GsonHelper.getGson()
    private val tag = ImageCategoryRepository::class.java.simpleName
    /**
     * Built with a window of 5 days, and keeps its state in the same preferences as the cache.
     */
    private val rateLimiter = RequestThrottle<String>(5, TimeUnit.DAYS, preferences)
    private val firestore = FirebaseFirestore.getInstance()

    suspend fun getCategories(): ArrayList<ImageCategory> {
        val cacheKey = "$tag-categories"
        val rateLimiterKey = "$tag-rate-limiter"
        val cachedJson = preferences.getString(cacheKey, null)
        val categories = ArrayList<ImageCategory>()
        // Fetch from Firestore when nothing is cached or the rate limiter allows a refresh
        if (cachedJson == null || rateLimiter.shouldFetch(rateLimiterKey)) {
            val querySnapshot = firestore.collection("ImageCategories").get().await()
            // Documents that toObject cannot map, and so return null for, are skipped.
            querySnapshot.documents.forEach { document ->
                document.toObject<ImageCategory>()
                    ?.let { categories.add(it) }
            }
            val type = ImageCategoryListToken().type
            val json = gson.toJson(categories, type)
            // commit = true writes synchronously, so the cache is stored before the method
            // continues.
            preferences.edit(commit = true) {
                putString(cacheKey, json)
            }
        } else {
            val type = CachedImageCategoryListToken().type
            // The cached path makes no network call.
            val cachedCategories = gson.fromJson<List<ImageCategory>>(cachedJson, type)
            categories.addAll(cachedCategories)
        }
        // Remote-config categories are never cached here; on both paths they are read again and
        // appended after the Firestore or cached entries.
        val remoteCategories = getRemoteConfig()
        categories.addAll(remoteCategories)
        // Lists with zero or one entries are left as they are.
        if (categories.size > 1) {
            categories.sortWith(ImageCategoryPriorityComparator)
        }
        return categories
    }

    private fun getRemoteConfig(): List<ImageCategory> {
        return try {
            val json = Firebase.remoteConfig["search_image_categories"].asString()
            val categoryListType = RemoteCategoriesToken().type
            PremiumHelper.gson.fromJson<List<ImageCategory>>(json, categoryListType)
        } catch (e: Exception) {
            AdsHelper.logError(
                PremiumHelper,
                "search_image_categories : Failed to get remote config",
                e
            )
            // Any failure, such as malformed JSON, yields no remote categories instead of failing
            // getCategories.
            ArrayList()
        }
    }
}
