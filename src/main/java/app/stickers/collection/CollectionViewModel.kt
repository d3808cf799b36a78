package app.stickers.collection

import android.app.Application
import androidx.lifecycle.LiveData
import com.android.kit.viewmodel.model.UiState
import com.design.studio.ui.content.common.entity.DownloadableContent
import com.design.studio.ui.editor.common.model.entity.ContentType

/**
 * The view model of a content catalogue screen (stickers, logos, decorators) under the names its
 * screens use: the collections, the selected collection and its contents, loaded through
 * [ClipArtViewModel].
 */
abstract class CollectionViewModel<C : DownloadableContent>(application: Application, repository: CollectionRepository) :
    ClipArtViewModel<C>(application, repository) {

    /** The contents of the selected collection. */
    val stickersLiveData: LiveData<List<C>> get() = contentsLiveData

    val uiStateLiveData: LiveData<UiState> get() = uiState

    /** Loads the collections and selects the first one; skipped while a load is running. */
    fun loadConfigurations() = readConfigurations()

    /** Loads the collections again after an error. */
    fun retry() = readConfigurations()

    fun defaultContentTypes(): List<ContentType> = ClipArtViewModel.defaultContentTypes()
}
