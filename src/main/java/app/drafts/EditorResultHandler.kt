/*
 * Takes the editor's result and, when it is RESULT_OK and carries a board, puts that board into
 * the fragment's list at the entry with the same id, redrawing only that tile.
 */
package app.drafts

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.design.studio.ui.editor.EditorActivity

class EditorResultHandler(private val fragment: DraftsFragment) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val board = EditorActivity.getBoardFromIntent(data)
                if (board != null) {
                    val index = fragment.boards.indexOfFirst { it.id == board.id }
                    // An id not in the list gives -1, and the result is then ignored.
                    if (index >= 0) {
                        fragment.boards[index] = board
                        fragment.adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
