package com.design.studio.ui.home.template

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.template.repository.TemplatesRepository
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

    private val mutablePresets = MutableLiveData<ArrayList<TemplatePreset>>()
    val presets: MutableLiveData<ArrayList<TemplatePreset>> = mutablePresets
    private val mutableCategories = MutableLiveData<ArrayList<TemplateCategory>>()
    val categories: MutableLiveData<ArrayList<TemplateCategory>> = mutableCategories
    private val mutableDrafts = MutableLiveData<Any>()

    private var selectedPreset: TemplatePreset? = null

    /**
     * selectedPreset is set before the fetch starts. The fetch uses categoryKey, but the cache is
     * keyed by category.
     */
    fun getCategories(preset: TemplatePreset, forceRefresh: Boolean) {
        selectedPreset = preset
        // Everything in this block, including setLoading and the mutableCategories update, runs on
        // the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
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

    companion object {
        /**
         * downloadUrl is resolved as a child of the storage root. callback gets null on success,
         * or the failure's exception otherwise.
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
