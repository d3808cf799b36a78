package auth

import app.signin2.AbstractSignInActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.AuthCredential

object SocialSignIn {
    /**
     * FirebaseAuth.getInstance() runs on first use, not when the object loads.
     */
    private val firebaseAuth by lazy(FirebaseAuthProvider)

    object FirebaseAuthProvider : () -> FirebaseAuth {
        override fun invoke(): FirebaseAuth {
            return FirebaseAuth.getInstance()
        }
    }

    /**
     * Silent sign-in for the splash: a user who is already signed in is kept; otherwise a new
     * anonymous user is signed in. The listener gets null on success, or the exception.
     */
    fun signIn(listener: (Exception?) -> Unit) {
        if (firebaseAuth.currentUser != null) {
            listener(null)
            return
        }
        firebaseAuth.signInAnonymously().addOnCompleteListener(SignInListener(0, listener)::onComplete)
    }

    /**
     * The listener receives null on success, or the task's exception (a refused sign-in or link).
     */
    fun signInWithProvider(activity: AbstractSignInActivity<*>, provider: AuthCredential, listener: (Exception?) -> Unit) {
        var linkedProviderId: String? = null
        val currentUser = firebaseAuth.currentUser
        if (currentUser != null) {
            val providers = currentUser.providerData
            if (providers != null) {
                for (userInfo in providers) {
                    val id = userInfo.providerId
                    // Only Google or Facebook provider ids count. The first match wins.
                    if (id == "google.com" || id == "facebook.com") {
                        linkedProviderId = id
                        break
                    }
                }
            }
        }
        if (linkedProviderId != null) {
            // A user already signed in through Google or Facebook goes through the FirebaseAuth of that user's app
            val userToLink = firebaseAuth.currentUser!!
            userToLink.linkWithCredential(provider)
        } else {
            // This branch also covers the case where no user is signed in.
            firebaseAuth.signInWithCredential(provider)
        }.addOnCompleteListener(activity, SignInListener(0, listener)::onComplete)
    }
}
