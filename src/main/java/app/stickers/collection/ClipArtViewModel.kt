/*
 * Holds the clip-art picker's state as LiveData: the collection list, the selected collection and
 * the contents loaded for it, plus the current content type. readConfigurations fetches
 * collections on the IO dispatcher under the subclass's key and appends the subclass's extra
 * collections. It then selects the first collection and asks the subclass to load its contents.
 * selectCollection and selectContentType change the selection afterwards and reload through the
 * same abstract loadContents, which subclasses implement to fill contentsLiveData.
 */
package app.stickers.collection

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.design.studio.ui.content.common.entity.DownloadableContent
import com.design.studio.ui.editor.common.model.entity.ContentCollection
import com.design.studio.ui.editor.common.model.entity.ContentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.viewmodel2.AppViewModel
import app.stickers.collection.CollectionRepository as ClipartRepository

abstract class ClipArtViewModel<C : DownloadableContent>(application: Application, private val repository: ClipartRepository) :
    AppViewModel(application) {
    private var loadJob: Job? = null
    val collectionsLiveData = MutableLiveData<List<ContentCollection>>()

    val collections: LiveData<List<ContentCollection>> = collectionsLiveData
    /**
     * Set before each reload in both select methods, so the reload runs with the new type.
     */
    var contentType: ContentType = ContentType.VECTOR
    val selectedCollectionLiveData = MutableLiveData<ContentCollection>()
    val selectedCollection: LiveData<ContentCollection> = selectedCollectionLiveData

    val contentsLiveData = MutableLiveData<List<C>>()
    val contents: LiveData<List<C>> = contentsLiveData

    abstract fun getCollectionKey(): String

    abstract fun getExtraCollections(): List<*>



    fun selectCollection(position: Int, type: ContentType) {
        contentType = type
        // Positions count into repository.collections; a position at or past its size changes
        // nothing.
        if (position < repository.collections.size) {
            val collection = repository.collections[position]
            selectedCollectionLiveData.postValue(collection)
            loadContents(collection)
        }
    }

    fun selectContentType(pos: Int) {
        // pos indexes defaultContentTypes(), so 0 gives VECTOR and 1 gives IMAGE; any other index
        // throws IndexOutOfBoundsException.
        contentType = defaultContentTypes()[pos]
        val currentCollection = selectedCollection.value
        if (currentCollection != null) {
            // Posts the same collection again so observers of selectedCollection are notified
            // under the new type.
            selectedCollectionLiveData.postValue(currentCollection)
            loadContents(currentCollection)
        }
    }

    fun readConfigurations() {
        // A load that is still running turns this call into a no-op, so repeated calls never start
        // parallel loads.
        if (loadJob?.isActive == true) {
            return
        }
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                postDelayedAction(true, 300L)
                val collections =
                    repository.getCollection(getCollectionKey())
                // Only elements of the extra list that are ContentCollection are kept; anything
                // else is dropped without error.
                collections.addAll(getExtraCollections().filterIsInstance<ContentCollection>())
                // An empty result selects nothing and loads no contents, but the empty list is
                // still posted below.
                val collection = collections.firstOrNull()
                collection?.let {
                    selectedCollectionLiveData.postValue(it)
                    loadContents(it)
                }
                collectionsLiveData.postValue(collections)
            } catch (e: Exception) {
                // An exception from the repository or from loadContents goes to postError and does
                // not escape the coroutine.
                postError(e)
            } finally {
                // Cleared in finally so that after success or failure the next readConfigurations
                // call can start a new load.
                loadJob = null
                postDelayedAction(false, 0)
            }
        }
    }

     abstract fun loadContents(collection: ContentCollection)

    companion object {
        @JvmStatic
        fun defaultContentTypes(): List<ContentType> {
            val l = listOf(
                ContentType.VECTOR,
                ContentType.IMAGE
            )
            return l
        }
    }
}
