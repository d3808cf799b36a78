/*
 * Queries MediaStore off the main thread and publishes the resulting content URIs in [images].
 * Each call to loadImages replaces the whole list, and failures go to postError.
 */
package com.design.studio.ui.images.gallery

import android.app.Application
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The newest pictures of the device's gallery (MediaStore), as content URIs. */
class GalleryViewModel(application: Application) : AppViewModel(application) {

    private val mutableImages = MutableLiveData<List<Uri>>()
    val images: LiveData<List<Uri>> = mutableImages

    /** Reads up to [limit] pictures, newest first. */
    fun loadImages(limit: Int = 60) {
        viewModelScope.launch {
            setLoading(true)
            try {
                // The query runs on the IO dispatcher; the value is set back on the main thread,
                // where viewModelScope runs.
                mutableImages.value = withContext(Dispatchers.IO) { queryImages(limit) }
                setLoading(false)
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    private fun queryImages(limit: Int): List<Uri> {
        val images = ArrayList<Uri>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media._ID)
        // Only the ID column is read, because each URI is built from it; sorting by DATE_ADDED
        // descending puts the newest first.
        val order = MediaStore.Images.Media.DATE_ADDED + " DESC"
        getApplication<Application>().contentResolver
            .query(collection, projection, null, null, order)?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                // Reading stops at the limit, so 500 pictures with the default of 60 give 60 URIs;
                // a null cursor leaves the list empty.
                while (cursor.moveToNext() && images.size < limit) {
                    images.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)))
                }
            }
        return images
    }
}
