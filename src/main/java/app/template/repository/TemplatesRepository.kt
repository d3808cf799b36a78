/*
 * Loads template presets, categories and per-category template lists from Firestore, caching each
 * list as JSON in SharedPreferences. It serves the cache until the cache is absent, the shared
 * refreshTimer asks for a fetch, or the caller or a category flag demands fresh data.
 * getCategories marks every category it fetches with needFreshData, and getCollection clears that
 * flag as it refetches that category's templates, so a category refresh forces a fresh load of its
 * templates the next time they are requested. Write operations save or delete a template document
 * and upload board JSON and a JPEG thumbnail to Firebase Storage under a caller-given path.
 */
package app.template.repository

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import com.design.studio.model.Board
import com.design.studio.persistence.gson.GsonHelper
import com.design.studio.ui.home.template.entity.Template
import com.design.studio.ui.home.template.entity.TemplateCategory
import com.design.studio.ui.home.template.entity.TemplatePreset
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await
import java.util.concurrent.TimeUnit
import com.design.studio.ui.home.template.entity.sortWithPriority
import com.design.studio.ui.home.template.entity.sortWithPriority as sortPresetsWithPriority
import app.network.RequestThrottle

class TemplatesRepository(private val preferences: SharedPreferences) {

    private val templateKeyPrefix = "template"
    /**
     * One throttle shared by all three list loaders; each passes a distinct string key built from
     * templateKeyPrefix.
     */
    private val refreshTimer = RequestThrottle<String>(7, TimeUnit.DAYS, null)

    private val gson = GsonHelper.getGson()
    private val firestore = FirebaseFirestore.getInstance()

    suspend fun saveTemplate(path: String, template: Template) {
        val firestore = FirebaseFirestore.getInstance()
        val doc = firestore.document(path)
        doc.set(template).await()
    }

    /**
     * Deletes the Firestore document first and then the Storage object at the same path; if the
     * first await throws, the Storage delete is never attempted.
     */
    suspend fun deleteTemplate(path: String) {
        val firestore = FirebaseFirestore.getInstance()
        firestore.document(path).delete().await()

        val ref = FirebaseStorage.getInstance().reference.child(path)
        ref.delete().await()
    }

    suspend fun getCategories(
        templatePath: String,
        forceRefresh: Boolean,
    ): ArrayList<TemplateCategory> {
        val cachePath = TemplateCategory.getCategoryPath(templatePath)
        // Example: templatePath "free" gives the throttle key "template-cat-free"; the preferences
        // key is cachePath, which is also the Firestore collection that is read.
        val templateKey = "$templateKeyPrefix-cat-$templatePath"
        val cachedJson = preferences.getString(cachePath, null)
        val arrayListCategories = ArrayList<TemplateCategory>()
        // Fetch when no JSON is cached, when the throttle asks for it, or when the caller forces
        // it; otherwise decode the cached list.
        if (cachedJson == null || refreshTimer.shouldFetch(templateKey) || forceRefresh) {
            val collection = firestore.collection(cachePath)
            val documents =
                collection.get().await()
            for (element in documents.documents) {
                val value = element.toObject(TemplateCategory::class.java)
                // Unavailable or unparsable documents are dropped before caching; needFreshData
                // makes the next getCollection for this category skip its own cache.
                if (value?.isAvailable == true) {
                    value.id = element.id
                    value.preset = templatePath
                    value.needFreshData = true
                    arrayListCategories.add(value)
                }
            }
            // commit writes synchronously; its boolean result is ignored.
            preferences.edit().putString(cachePath, gson.toJson(arrayListCategories, TemplateCategoryListToken().type))
                .commit()
        } else {
            arrayListCategories.addAll(
                gson.fromJson(
                    cachedJson,
                    CachedTemplateCategoryListToken().type
                ),
            )
        }
        return ArrayList(arrayListCategories.sortWithPriority())
    }

    suspend fun getCollection(
        category: TemplateCategory,
    ): ArrayList<Template> {
        val collectionPath = category.getCollectionPath()
        // Example: preset "free" and key "sale" give the throttle key "template-free-sale"; the
        // cached JSON is stored under the category's collection path.
        val templateKey = "$templateKeyPrefix-${category.preset}-${category.key}"
        val json = preferences.getString(collectionPath, null)
        val list = ArrayList<Template>()
        if (json == null || refreshTimer.shouldFetch(templateKey) || category.needFreshData
        ) {
            // The flag is cleared before the network call, so if the fetch throws, the next call
            // can be served from the cache again.
            category.needFreshData = false
            val documents =
                firestore.collection(collectionPath)
                    .get()
                    .await()
            for (doc in documents.documents) {
                // Documents that do not map to a Template are skipped.
                val template = doc.toObject(Template::class.java) ?: continue
                list.add(template)
            }
            // The cache keeps every parsed template, available or not; the isAvailable filter runs
            // after either branch.
            val storeInCache = list
            preferences.edit().putString(
                collectionPath,
                gson.toJson(
                    storeInCache, TemplateListToken().type
                )
            )
                .commit()
        } else {
            list.addAll(
                gson.fromJson(
                    json,
                    CachedTemplateListToken().type
                ),
            )
        }

        var list2 = list.filter {
            it.isAvailable
        }.toList()
        // Example: priorities 2, 5, 5 with ids 9, 4, 1 come out as (5, 1), (5, 4), (2, 9).
        list2 = list2.sortedWith(TemplatePriorityComparator)
        return ArrayList(list2)
    }

    suspend fun getPresets(
        forceFetch: Boolean,
    ): ArrayList<TemplatePreset> {
        val templateKey = "$templateKeyPrefix-template-presets"
        // Presets use templateKeyPrefix itself both as the preferences key and as the Firestore
        // collection name, while the throttle key is "template-template-presets".
        val str = preferences.getString(templateKeyPrefix, null)
        val arrayListCategories = ArrayList<TemplatePreset>()
        if (str == null || refreshTimer.shouldFetch(templateKey) || forceFetch) {
            val collection = firestore.collection(templateKeyPrefix)
            val documents =
                collection.get().await()
            for (element in documents.documents) {
                val value = element.toObject(TemplatePreset::class.java)
                if (value?.isAvailable == true) {
                    arrayListCategories.add(value)
                }
            }
            preferences.edit().putString(templateKeyPrefix, gson.toJson(arrayListCategories, TemplatePresetListToken().type))
                .commit()
        } else {
            arrayListCategories.addAll(
                gson.fromJson(
                    str,
                    CachedTemplatePresetListToken().type
                ),
            )
        }
        return ArrayList(arrayListCategories.sortPresetsWithPriority())

    }

    suspend fun uploadTemplateMetaData(path: String, board: Board) {
        val id = board.id
        // The id is cleared so it is not part of the uploaded json
        board.id = 0L
        try {
            // The board JSON is stored as board.json under the given path, beside the thumbnail
            // that uploadThumbnail writes.
            val reference = FirebaseStorage.getInstance().reference.child("$path/board.json")
            val gson = GsonHelper.getGson()
            // Serialized while the id is zero. The id is put back once the upload ends, whether or not it succeeds.
            val metaInfoJson = gson.toJson(board)
            reference.putBytes(metaInfoJson.toByteArray()).await()
        } finally {
            board.id = id;
        }
    }

    suspend fun uploadThumbnail(path: String, bitmap: Bitmap): Uri? {
        val byteArrayOutputStream = java.io.ByteArrayOutputStream()
        // The bitmap is encoded in memory as JPEG at quality 90 and then uploaded to thumb.jpg
        // under the given path.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
        val bytes: ByteArray = byteArrayOutputStream.toByteArray();
        val reference = FirebaseStorage.getInstance().reference.child("$path/thumb.jpg")
        val taskSnapshot =
            reference.putBytes(bytes).await()
        // Returns the upload session URI from the finished task's snapshot; the return type allows
        // null.
        return taskSnapshot.task.snapshot.uploadSessionUri
    }
}
