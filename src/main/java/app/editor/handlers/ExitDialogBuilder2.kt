package app.editor.handlers

import com.design.studio.ui.editor.EditorActivity
import com.logo.maker.studio.R
import app.dialogs.AlertDialog
import app.dialogs.IgnoreBooleanC
import extensions.negativeButton
import extensions.neutralButton
import extensions.positiveButton

/**
 * Configures the exit-confirmation [AlertDialog] with three buttons: a negative "Discard"
 * button handled by [DiscardConfirmHandler], a positive "Save & Exit" button that triggers
 * the save flow via [SaveBoardHandler], and a neutral "Continue Editing" button.
 *
 * @param activity The [EditorActivity] providing the button labels.
 */
class ExitDialogBuilder2(
    private val activity: EditorActivity
) : (AlertDialog) -> Unit {
    /**
     * Each call builds new handlers bound to the same activity; nothing is kept between dialogs.
     */
    override fun invoke(dialog: AlertDialog) {
        dialog.negativeButton(
            activity.getString(R.string.action_discard),
            DiscardConfirmHandler(activity)
        )
        // Choosing this button ends in ReturnBoardResult, which closes the editor with RESULT_OK.
        dialog.positiveButton(
            activity.getString(R.string.action_save_exit),
            SaveBoardHandler(activity)
        )
        // This button gets IgnoreBooleanC rather than a handler that uses the activity.
        dialog.neutralButton(
            activity.getString(R.string.action_continue_edit),
            IgnoreBooleanC
        )
    }
}
