package controls

import listeners.OpacityListener
import listeners.SizeChangeListener

/** What the board hands to the frame controls panel: opacity and flips of the frame sticker. */
interface FrameControlsListener : OpacityListener, SizeChangeListener {
    fun flipHorizontal()
    fun flipVertical()

    override fun onSizeChanged(axis: Int) = if (axis == 0) flipHorizontal() else flipVertical()
}
