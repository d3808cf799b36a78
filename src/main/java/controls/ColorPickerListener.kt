package controls

import app.editor.handlers.AlignmentAxis
import listeners.NudgeListener

/**
 * The board's side of the nudge panel (moves, rotations, flips, centring) and of recolouring a
 * vector sticker (foreground and background colour).
 */
interface ColorPickerListener : NudgeListener, AlignmentListener, StickerResizeListener {
    fun setSvgColor(fg: Int, bg: Int)

    override fun move(dx: Int, dy: Int) = moveSticker(dx, dy)
    override fun rotate(angle: Int) = rotateSticker(angle)
    override fun flipHorizontal() = flipSticker(0)
    override fun flipVertical() = flipSticker(1)
    override fun flipCenter() = alignSticker(AlignmentAxis.CENTER)
    override fun onAxisSelected(axis: AlignmentAxis) = alignSticker(axis)
}
