/*
 * Ignores the boolean and records a feedback dialog event with answer "no".
 */
package app.editor.handlers

import analytics.CompositeTracker

object FeedbackDeclineHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        CompositeTracker.trackDialogView("feedback", "no", null)
    }
}
