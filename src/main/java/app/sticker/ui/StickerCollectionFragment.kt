package app.sticker.ui

import app.stickers.collection.CollectionViewModel
import com.design.studio.ui.content.common.entity.DownloadableContent

/**
 * A content picker (app.stickers.collection.StickerCollectionFragment) backed by a
 * [CollectionViewModel]; the retry of its error layout (ClickDispatcher kind 4) reloads that view
 * model's collections.
 */
abstract class StickerCollectionFragment<C : DownloadableContent> :
    app.stickers.collection.StickerCollectionFragment<C>() {

    abstract val viewModel: CollectionViewModel<C>

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
