package callbacks

/**
 * Receives colour edits of a vector sticker: the original colour [key] of the drawing now shows
 * as [color].
 */
interface EditorCallback {
    fun onColorChanged(key: Int, color: Int)
}
