package app.editor.handlers

import com.design.studio.ui.editor.EditorActivity
import com.logo.maker.studio.R

/**
 * Save action of the exit dialog. Displays the saving message, disables the watermark on
 * the board view, then runs the save task on the activity's executor with
 * [ReturnBoardResult] as its callback.
 *
 * @param activity The [EditorActivity] that owns the board view and loading dialog.
 */
class SaveBoardHandler(
    private val activity: EditorActivity
) : (Boolean) -> Unit {
    /**
     * isSaved is ignored; this handler starts the same save whichever value the dialog passes.
     */
    override fun invoke(isSaved: Boolean) {
        activity.showLoadingDialog(activity.getString(R.string.msg_save_board))
        val boardHandler = ReturnBoardResult(activity)
        // The watermark is turned off before the task is queued, so it is already off when the
        // task runs on diskIO.
        activity.boardView.showWaterMark = false
        activity.showLoadingDialog(activity.getString(R.string.msg_save_board))
        // The save runs on the disk IO executor, and ReturnBoardResult then hands the board back
        // and finishes the activity.
        activity.appExecutors.backgroundExecutor.execute(
            Runnable {
                activity.boardView.exportBitmap(ThumbnailSaveTask(activity, boardHandler), false)
            }
        )
    }
}
