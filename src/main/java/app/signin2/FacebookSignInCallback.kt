/*
 * Closes the loading dialog, tracks a Facebook login when error is null, and always passes error
 * on to onSignInError.
 */
package app.signin2

import analytics.CompositeTracker

class FacebookSignInCallback(private val activity: AbstractSignInActivity<*>) :
    (Exception?) -> Unit {
    override fun invoke(error: Exception?) {
        activity.dismissDialogs()
        if (error == null) {
            CompositeTracker.trackLogin("Facebook")
        }
        activity.onSignInError(error)
    }
}
