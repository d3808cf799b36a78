/*
 * Sets up the review prompt dialog: the "yes" button starts the in-app review through
 * RequestReviewHandler, and the alternative button opens the feedback prompt through
 * FeedbackPromptHandler.
 */
package app.editor.handlers

import app.dialogs.AlertDialog
import extensions.setAltAction
import extensions.setOkAction
import com.design.studio.ui.editor.EditorActivity
import com.logo.maker.studio.R

class ReviewDialogBuilder(private val activity: EditorActivity) : (AlertDialog) -> Unit
{
    override fun invoke(dialog: AlertDialog) {
        dialog.apply {
            setOkAction(activity.getString(R.string.action_yes), RequestReviewHandler(activity))
            setAltAction(activity.getString(R.string.action_negative), FeedbackPromptHandler(activity))
        }
    }
}
