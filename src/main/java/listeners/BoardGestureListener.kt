package listeners

import android.view.GestureDetector
import android.view.MotionEvent
import com.design.studio.view.BoardView

/**
 * Gestures on the empty area of the board (the sticker layer behind the stickers, which handle
 * their own touches): a confirmed single tap clears the sticker selection.
 */
class BoardGestureListener(private val boardView: BoardView) : GestureDetector.SimpleOnGestureListener() {

    /** Takes the gesture, so the detector goes on to report the tap. */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        boardView.clearStickerSelection()
        return true
    }
}
