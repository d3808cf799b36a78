package app.editor.handlers

import analytics.CompositeTracker

object FeedbackDeclineHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        CompositeTracker.log("feedback", "no")
    }
}
