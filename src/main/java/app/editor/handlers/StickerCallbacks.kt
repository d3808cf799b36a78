/*
 * Connects the board background callback to the editor. An image path becomes an image sticker at
 * the default size, shown with a delay, and the current board is read from the board view.
 */
package app.editor.handlers

import com.design.studio.model.Board
import com.design.studio.model.Colorx
import com.design.studio.model.sticker.StickerImageData
import com.design.studio.ui.editor.EditorActivity
import callbacks.BoardBackgroundCallback

class StickerCallbacks(private val activity: EditorActivity) : BoardBackgroundCallback {

    override fun addImageSticker(path: String) {
        val data = StickerImageData(
            width = StickerImageData.defaultWidth(activity),
            height = StickerImageData.defaultHeight(activity),
            assetPath = path
        )
        activity.showStickerDelayed(data)
    }

    /**
     * Colour selection and clearing the selection have no effect in this class.
     */
    override fun onColorSelected(color: Colorx) { }

    override fun getBoard(): Board? =
        activity.boardView.board

    override fun clearSelection() { }
}
