package app.editor.handlers

import analytics.CompositeTracker
import com.design.studio.ui.editor.EditorActivity
import com.logo.maker.studio.R
import extensions.sendEmail

/**
 * Opens an e-mail to the feedback address and tracks the "feedback" event.
 */
class FeedbackEmailHandler(private val activity: EditorActivity) : (Boolean) -> Unit {
    /**
     * isPositive is ignored, so the e-mail opens and the event is tracked on every call.
     */
    override operator fun invoke(isPositive: Boolean) {
        sendEmail(activity, activity.getString(R.string.feedback_email))
        CompositeTracker.instance.trackDialogView("feedback", "yes", null)
    }

}
