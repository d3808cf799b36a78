/*
 * Handles a "no" answer to the review prompt by showing an OK/Cancel feedback dialog that cannot
 * be cancelled, whose OK action is an ExitDialogBuilder, and then logs the dialog view with the
 * tracker.
 */
package app.editor.handlers

import com.design.studio.ui.editor.EditorActivity
import com.logo.maker.studio.R
import analytics.CompositeTracker
import extensions.buildOkCancelAlertDialog

class FeedbackPromptHandler(private val activity: EditorActivity) : (Boolean) -> Unit {

    override fun invoke(b: Boolean) = activity.run {
        val title = getString(R.string.action_support)
        val msg = getString(R.string.prompt_feedback, getString(R.string.app_name))

        buildOkCancelAlertDialog(
            context = this,
            msg = msg,
            title = title,
            isCancelable = false,
            okActionCallback = ExitDialogBuilder(activity)
        )

        // The boolean argument is ignored, and this event is sent as soon as the dialog is built.
        val tracker = CompositeTracker.instance
        tracker.trackDialogView("review", "no", null)
    }
}
