/*
 * Base for sign-in screens offering three Firebase paths. Google opens an account picker whose
 * result the subclass callback handles, then calls signInWithGoogle. Facebook uses a LoginManager
 * callback registered in onCreate and fed by onActivityResult through callbackManager, then
 * exchanges the token for a credential. The third path is e-mail with a password. Each path shows
 * a loading dialog and dismisses it when done. It tracks a login only when there is no error and
 * always ends in onSignInError, which receives null on success. onCreate must run before
 * launchGoogleSignIn, since it sets googleSignInClient.
 */
package app.signin2

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.base.ui.BaseActivity
import extensions.log
import extensions.showError
import helpers.AdsHelper
import auth.SocialSignIn
import com.design.studio.ui.auth.AuthViewModel
import com.design.studio.ui.auth.SignInActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import analytics.CompositeTracker
import com.logo.maker.studio.R

abstract class AbstractSignInActivity<B : ViewDataBinding> : BaseActivity<B>() {
    protected val viewModel: AuthViewModel by viewModels()
    val facebookLoginManager: LoginManager = LoginManager.getInstance()
    private val callbackManager = CallbackManager.Factory.create()
    private val auth = FirebaseAuth.getInstance()

    /**
     * Set from the launching intent's extra in onCreate; false when the extra is absent.
     */
    protected var requestLogin = false

    lateinit var googleSignInClient: GoogleSignInClient

    val permissions = arrayOf("email", "public_profile").asList()

    /**
     * Single outcome hook for every sign-in path; it receives null when sign-in succeeded.
     */
    abstract fun onSignInError(error: Exception?)

    /** Receives the result of the Google sign-in screen. */
    abstract fun getGoogleSignInCallback(): (ActivityResult) -> Unit

    /** Opens the Google account picker; offline, only a connectivity alert is shown. */
    fun launchGoogleSignIn() {
        if (AdsHelper.isConnected(this)) {
            launchForResult(googleSignInClient.signInIntent, getGoogleSignInCallback())
        } else {
            showAlert(getString(R.string.error_connectivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestLogin = intent.getBooleanExtra("KEY_REQUEST_LOGIN", false)

        facebookLoginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            // A cancelled Facebook login reports nothing, since no loading dialog has been shown
            // yet at that point.
            override fun onCancel() {
            }

            override fun onError(error: FacebookException) {
                onSignInError(error)

            }

            override fun onSuccess(result: LoginResult) {
                log("facebook:onSuccess:$result")
                if (result == null) {
                    showError(getString(R.string.error_general))
                } else handleFacebookAccessToken(result.accessToken)
            }
        })

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.default_web_client_id))
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding to callbackManager is what makes the callback registered in onCreate fire;
        // without it, Facebook logins never reach onSuccess or onError.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleFacebookAccessToken(token: AccessToken) {
        log("handleFacebookAccessToken:$token")
        showLoadingDialog(getString(R.string.msg_sign_in))
        SocialSignIn.signInWithProvider(this, FacebookAuthProvider.getCredential(token.token), FacebookSignInCallback(this))
    }

    /** Makes a new e-mail user, signed in, with the name as its display name. */
    fun signUpWithEmail(name: String, email: String, password: String) {
        showLoadingDialog(getString(R.string.msg_sign_in))
        auth.createUserWithEmailAndPassword(email, password)
            .onSuccessTask { it.user!!.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(name).build()) }
            .addOnCompleteListener(this) { task -> onEmailSignInComplete(task.exception) }
    }

    /** Signs the e-mail user in; an unknown address or a wrong password comes back as the error. */
    fun signInWithEmail(email: String, password: String) {
        showLoadingDialog(getString(R.string.msg_sign_in))
        auth.signInWithEmailAndPassword(email, password)
            .addOnCompleteListener(this) { task -> onEmailSignInComplete(task.exception) }
    }

    /** As the Google and Facebook callbacks: a null error is tracked as a login, then reported. */
    private fun onEmailSignInComplete(error: Exception?) {
        dismissDialogs()
        if (error == null) {
            // Tracked before onSignInError, so the login is recorded even if the subclass then
            // leaves the screen.
            CompositeTracker.trackLogin("Email")
        }
        onSignInError(error)
    }

    fun signInWithGoogle(account: GoogleSignInAccount) {
        log("firebaseAuthWithGoogle:" + account.id)
        showLoadingDialog(getString(R.string.msg_sign_in))
        // Google sign-in gives an ID token but no access token here, hence the null second
        // argument.
        SocialSignIn.signInWithProvider(this, GoogleAuthProvider.getCredential(account.idToken, null),
            GoogleSignInCallback(this as SignInActivity)
        )
    }
}
