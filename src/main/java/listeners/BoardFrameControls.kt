package listeners

import com.design.studio.view.BoardView
import controls.FrameControlsListener

/** The frame controls panel's listener on a board: acts on the board's frame sticker, if any. */
class BoardFrameControls(private val boardView: BoardView) : FrameControlsListener {

    override fun onOpacityChanged(opacity: Int) {
        boardView.frameStickerView?.let {
            it.setOpacity2(opacity)
            boardView.updated = true
        }
    }

    override fun flipHorizontal() = flip(0)

    override fun flipVertical() = flip(1)

    private fun flip(axis: Int) {
        boardView.frameStickerView?.let {
            it.flip(axis, true)
            boardView.updated = true
        }
    }
}
