package callbacks

import com.design.studio.ui.editor.background.stock.model.entity.StockBackground
import listeners.BackgroundCallback

/**
 * The editor's side of the background and image pickers: picked colours, the board being edited,
 * images to add as stickers and clearing the sticker selection.
 */
interface BoardBackgroundCallback : BackgroundCallback {

    /** Adds the image file at [path] to the board as a new sticker. */
    fun addImageSticker(path: String)

    fun clearSelection()

    /** Makes the stock [background] picked in the catalogue the board's background. */
    fun onStockBackgroundSelected(background: StockBackground)
}
