package controls

import app.editor.handlers.AlignmentAxis

/** The board's side of alignment: centres the selected sticker along an axis. */
interface AlignmentListener {
    fun alignSticker(alignment: AlignmentAxis)
}
