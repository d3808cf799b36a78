/*
 * Sets up a dialog's two buttons. Yes goes to a FeedbackEmailHandler for the activity, and the
 * negative button goes to FeedbackDeclineHandler, which records a declined feedback event.
 */
package app.editor.handlers

import app.dialogs.AlertDialog
import com.design.studio.ui.editor.EditorActivity
import com.logo.maker.studio.R
import extensions.negativeButton
import extensions.positiveButton

class ExitDialogBuilder(private val activity: EditorActivity) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        positiveButton(
            dialog,
            activity.getString(R.string.action_yes),
            FeedbackEmailHandler(activity)
        )

        negativeButton(
            dialog,
            activity.getString(R.string.action_negative),
            FeedbackDeclineHandler
        )
    }
}
