package callbacks

import listeners.BackgroundCallback

/**
 * The editor's side of the background and image pickers: picked colours, the board being edited,
 * images to add as stickers and clearing the sticker selection.
 */
interface BoardBackgroundCallback : BackgroundCallback {

    /** Adds the image file at [path] to the board as a new sticker. */
    fun addImageSticker(path: String)

    fun clearSelection()
}
