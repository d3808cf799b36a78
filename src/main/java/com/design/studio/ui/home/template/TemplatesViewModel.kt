/*
 * Backs the template screens by loading presets, categories and a category's templates, and by
 * writing, deleting and uploading templates. Most of the work is handed to repository helper
 * functions that receive this ViewModel. All work runs in viewModelScope: loading on
 * Dispatchers.IO, and writes, deletes and uploads on the scope's main dispatcher. loadCategories
 * is the one path that calls the repository directly. It posts its result to categories and also
 * stores it in the shared TemplateRepository.categoryCache. Results reach the UI through the
 * presets and categories LiveData or through the callbacks passed in.
 */
package com.design.studio.ui.home.template

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import android.graphics.Bitmap
import app.template.repository.TemplatesRepository
import app.template.repository.deleteTemplateAndReport
import app.template.repository.loadCollection
import app.template.repository.loadPresets
import app.template.repository.setTemplateEntityAndReport
import app.template.repository.uploadTemplateJob
import com.design.studio.model.Board
import com.design.studio.ui.home.template.entity.Template
import app.viewmodel2.AppViewModel
import cache.TemplateRepository
import com.design.studio.ui.home.template.entity.TemplateCategory
import com.design.studio.ui.home.template.entity.TemplatePreset
import com.google.firebase.storage.FirebaseStorage
import drafts.DraftRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TemplatesViewModel(
    application: Application,
    val repository: TemplatesRepository,
    drafts: DraftRepository
) : AppViewModel(application) {

    /**
     * presets is the same LiveData object as mutablePresets; internal visibility lets other code
     * in this module post to it directly.
     */
    internal val mutablePresets = MutableLiveData<ArrayList<TemplatePreset>>()
    val presets: MutableLiveData<ArrayList<TemplatePreset>> = mutablePresets
    private val mutableCategories = MutableLiveData<ArrayList<TemplateCategory>>()
    val categories: MutableLiveData<ArrayList<TemplateCategory>> = mutableCategories
    private val mutableDrafts = MutableLiveData<Any>()

    /**
     * Set before the load is launched, so it holds the latest preset even if that load fails.
     */
    private var selectedPreset: TemplatePreset? = null

    fun loadCategories(preset: TemplatePreset, forceRefresh: Boolean) {
        selectedPreset = preset
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            // Fetched by preset.categoryKey but cached below under preset.category; postValue is
            // needed because this coroutine runs on IO.
            val data = repository.getCategories(preset.categoryKey, forceRefresh)
            mutableCategories.postValue(data)
            // Replace any cached categories for this preset
            if (TemplateRepository.categoryCache.containsKey(preset.category)) {
                TemplateRepository.categoryCache.remove(preset.category)
            }
            TemplateRepository.categoryCache[preset.category] = data
            setLoading(false)
        }
    }

    /** Loads the presets (and the first preset's categories); forceRefresh skips the caches. */
    fun refresh(forceRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loadPresets(this@TemplatesViewModel, forceRefresh)
        }
    }

    /** Loads the templates of [category]; [onLoaded] runs on the main thread. */
    fun loadCollection(category: TemplateCategory, onLoaded: (TemplateCategory, ArrayList<Template>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loadCollection(this@TemplatesViewModel, category, onLoaded)
        }
    }

    /** Writes [template] to its Firestore document; [callback] gets null on success. */
    fun setTemplateEntity(template: Template, callback: (Exception?) -> Unit) {
        // No dispatcher is given, so this starts on viewModelScope's main dispatcher and is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            setTemplateEntityAndReport(this@TemplatesViewModel, template, callback)
        }
    }

    /** Deletes the template document at [path] and its stored files; [callback] gets null on success. */
    fun deleteTemplate(path: String, callback: (Exception?) -> Unit) {
        viewModelScope.launch {
            deleteTemplateAndReport(this@TemplatesViewModel, path, callback)
        }
    }

    /** Uploads [board] with its [thumbnail] as a new template of [category]. */
    fun upload(board: Board, category: TemplateCategory, thumbnail: Bitmap) {
        viewModelScope.launch(exceptionHandler) {
            // The current time in milliseconds is passed as the upload's timestamp.
            category.uploadTemplateJob(this@TemplatesViewModel, board, System.currentTimeMillis(), thumbnail)
        }
    }

    companion object {
        /**
         * Callable without an instance; downloadUrl is used as a child path under the storage
         * root, and the callback gets null on success or the task's exception on failure.
         */
        fun downloadFile(downloadUrl: String, file: File, callback: (Exception?) -> Unit) {
            FirebaseStorage.getInstance().reference.child(downloadUrl).getFile(file)
                .addOnSuccessListener {
                    callback(null)
                }.addOnFailureListener {
                    callback(it)
                }
        }
    }
}
