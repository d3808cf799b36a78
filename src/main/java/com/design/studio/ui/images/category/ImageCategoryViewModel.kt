package com.design.studio.ui.images.category

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.image.category.ImageCategoryLoadCoroutine
import app.image.category.ImageCategoryRepository
import app.viewmodel2.AppViewModel
import com.design.studio.model.ImageCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** The category chips of the image search ("All", the country, then the stored categories). */
class ImageCategoryViewModel(
    application: Application,
    val repository: ImageCategoryRepository
) : AppViewModel(application) {

    val mutableCategories = MutableLiveData<ArrayList<ImageCategory>>()
    val categories: LiveData<ArrayList<ImageCategory>> = mutableCategories

    /** The running load; the load clears it when it ends. */
    var job: Job? = null

    /** The same job as [job], as the screen names it. */
    var loadJob: Job?
        get() = job
        set(value) {
            job = value
        }

    /** Loads the categories; the results and the loading state are published on the main thread. */
    suspend fun loadCategories(context: Context) {
        withContext(Dispatchers.Main) {
            ImageCategoryLoadCoroutine(this@ImageCategoryViewModel, context).load()
        }
    }
}
