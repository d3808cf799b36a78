/*
 * Handles a "yes" answer to the review prompt. It enables the Play Core dialog wrapper activity,
 * asks the Play review manager for a review flow, launches that flow when the request succeeds,
 * and logs the answer.
 */
package app.editor.handlers

import android.content.ComponentName
import android.content.pm.PackageManager
import com.design.studio.ui.editor.EditorActivity
import com.google.android.play.core.review.ReviewManagerFactory
import analytics.CompositeTracker

class RequestReviewHandler(private val activity: EditorActivity) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) = activity.run {
        // The review flow is shown through this Play Core activity, so it has to be enabled first
        packageManager.setComponentEnabledSetting(
            ComponentName(packageName, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        val reviewManager = ReviewManagerFactory.create(applicationContext)
        // The launch happens later, inside the completion listener, and a failed request is
        // dropped without notice.
        reviewManager.requestReviewFlow().addOnCompleteListener {
            if (it.isSuccessful) {
                val reviewInfo = it.result
                reviewManager.launchReviewFlow(this, reviewInfo)
            }
        }
        // This runs right away, before the review request completes.
        val tracker = CompositeTracker.instance
        tracker.trackDialogView("review", "yes", null)
    }
}
