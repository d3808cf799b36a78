package drawer

import android.view.View
import com.design.studio.ui.boards.BoardsActivity
import com.yarolegovich.slidingrootnav.callback.DragListener

/**
 * Shows the boards screen's blocking view while the side menu is open or moving, fading it in
 * with the menu; it is gone again once the menu is fully closed.
 */
class TransformationListener(private val activity: BoardsActivity) : DragListener {

    override fun onDrag(progress: Float) {
        activity.binding.blockingView.apply {
            alpha = progress
            visibility = if (progress > 0f) View.VISIBLE else View.GONE
        }
    }
}
