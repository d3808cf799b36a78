package app.stickers.collection

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.AppViewModel
import com.android.kit.viewmodel.model.UiState
import com.design.studio.ui.content.common.entity.DownloadableContent
import com.design.studio.ui.editor.common.model.entity.ContentCollection
import com.design.studio.ui.editor.common.model.entity.ContentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Collections of one content catalogue (stickers, logos, decorators): the catalogue's collections
 * from [repository] plus the subclass's extra ones, the selected collection and its contents.
 * Subclasses name the catalogue and build the contents of a collection.
 */
abstract class CollectionViewModel<C : DownloadableContent>(
    application: Application,
    private val repository: CollectionRepository
) : AppViewModel(application) {

    private var loadJob: Job? = null

    /** The type (vectors or images) whose contents are listed. */
    var contentType: ContentType = ContentType.VECTOR

    val collectionsLiveData = MutableLiveData<List<ContentCollection>>()
    val selectedCollectionLiveData = MutableLiveData<ContentCollection>()
    val contentsLiveData = MutableLiveData<List<C>>()

    val stickersLiveData: LiveData<List<C>> get() = contentsLiveData
    val uiStateLiveData: LiveData<UiState> get() = uiState

    /** The Firestore collection (and cache key) of the catalogue. */
    abstract fun getCollectionKey(): String

    /** Collections added to the catalogue's own (remote config and premium extras). */
    abstract fun getExtraCollections(): List<ContentCollection>

    /** Publishes the contents of [collection] for the current [contentType] to [contentsLiveData]. */
    abstract fun loadContents(collection: ContentCollection)

    /**
     * Loads the catalogue's collections and selects the first one. A load already running is not
     * started again.
     */
    fun loadConfigurations() {
        if (loadJob?.isActive == true) return
        setLoading(true)
        loadJob = viewModelScope.launch {
            try {
                val collections = withContext(Dispatchers.IO) {
                    repository.getCollection(getCollectionKey())
                }
                // Extras are appended to the repository's list, so positions picked in the
                // published list index the repository's list too.
                collections.addAll(getExtraCollections())
                collectionsLiveData.value = collections
                collections.firstOrNull()?.let {
                    selectedCollectionLiveData.value = it
                    loadContents(it)
                }
                setLoading(false)
            } catch (e: Exception) {
                postError(e)
            } finally {
                loadJob = null
            }
        }
    }

    /** Loads the collections again after an error. */
    fun retry() = loadConfigurations()

    /** Selects the collection at [position] of the published list and lists its [type] contents. */
    fun selectCollection(position: Int, type: ContentType) {
        contentType = type
        val collection = collectionsLiveData.value?.getOrNull(position) ?: return
        selectedCollectionLiveData.value = collection
        loadContents(collection)
    }

    /** Switches to the content type at [position] of [defaultContentTypes] for the selected collection. */
    fun selectContentType(position: Int) {
        contentType = defaultContentTypes()[position]
        selectedCollectionLiveData.value?.let {
            selectedCollectionLiveData.value = it
            loadContents(it)
        }
    }

    fun defaultContentTypes(): List<ContentType> = listOf(ContentType.VECTOR, ContentType.IMAGE)
}
