package app.editor.handlers

import android.app.Activity
import android.content.Intent
import com.design.studio.model.Board
import com.design.studio.ui.editor.EditorActivity

/**
 * Callback for the save task. Dismisses the dialogs, packages the resulting [Board] into an
 * [Intent] as a `"KEY_BOARD"` extra, sets it as the activity result with `RESULT_OK`, and
 * finishes the [EditorActivity].
 *
 * @param activity The [EditorActivity] that started the save flow.
 */
class ReturnBoardResult(
    private val activity: EditorActivity
) : (Board) -> Unit {
    override fun invoke(board: Board) {
        activity.dismissDialogs()

        val returnIntent = Intent()
        returnIntent.putExtra("KEY_BOARD", board)
        // setResult must come before finish(), because a result set after finishing is not
        // delivered to the caller that started this activity.
        activity.setResult(Activity.RESULT_OK, returnIntent)
        activity.finish()
    }
}
