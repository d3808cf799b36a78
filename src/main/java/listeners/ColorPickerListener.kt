package listeners

import app.editor.handlers.AlignmentAxis

/**
 * Receives the nudge panel's moves, rotations, flips and alignments of the selected sticker.
 */
interface ColorPickerListener : SizeChangeListener {

    /** Moves the sticker by this many pixels. */
    fun move(dx: Int, dy: Int)

    /** Rotates the sticker by this many degrees. */
    fun rotate(angle: Int)

    fun flipHorizontal()

    fun flipVertical()

    fun flipCenter()

    fun flipReset()

    /** Aligns the sticker on the board along this axis. */
    fun onAxisSelected(axis: AlignmentAxis)

    override fun onSizeChanged(axis: Int) {
        if (axis == 0) flipHorizontal() else flipVertical()
    }
}
