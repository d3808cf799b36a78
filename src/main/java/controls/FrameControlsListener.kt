package controls

import listeners.OpacityListener

/** What the board hands to the frame controls panel: opacity and flips of the frame sticker. */
interface FrameControlsListener : OpacityListener {
    fun flipHorizontal()
    fun flipVertical()
}
