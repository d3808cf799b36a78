/*
 * Runs the sign-in screen. Its first layout offers Google sign-in and a button that swaps the
 * whole screen for an e-mail form, whose buttons start e-mail sign-up or sign-in. Google results
 * arrive through GoogleSignInCallback, which passes the account on or reports the failure.
 * onSignInError is the shared end point: a null exception means success and a non-null one is
 * shown to the user.
 */
package com.design.studio.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.viewbinding.ViewBinding
import com.design.studio.ui.boards.BoardsActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import extensions.logError
import extensions.showSnackbar
import extensions.showToast
import app.binding2.ToolbarActionsBinding as ActivitySignInBinding
import app.signin2.AbstractSignInActivity
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.binding2.RootViewBinding
import app.binding2.SignInBinding
import app.dialogs.ActionClickDispatcher
import app.dialogs.ActionClickListener
import com.logo.maker.studio.R

class SignInActivity : AbstractSignInActivity<ActivitySignInBinding>() {

    companion object {
        /**
         * Result handed back when the user leaves by back or the logo, so a caller waiting on this
         * screen sees that no sign-in happened.
         */
        const val DEFAULT_RESULT = Activity.RESULT_CANCELED
    }

    override fun createBinding(): ActivitySignInBinding {
        return ActivitySignInBinding.inflate(layoutInflater)
    }

    override fun handleBack() {
        setResult(DEFAULT_RESULT)
        finish()
    }

    override fun getGoogleSignInCallback(): (ActivityResult) -> Unit = GoogleSignInCallback(this)


    override fun onSignInError(e: Exception?) {
        if (null == e) {
            // With requestLogin set, success ends this screen with RESULT_OK. Otherwise the boards
            // screen is started and this one finished, so back from boards does not return here.
            if (requestLogin) finishWithResult(RESULT_OK)
            else {
                startActivity(Intent(this, BoardsActivity::class.java))
                finish()
            }
        } else {
            // An exception without a localized message shows nothing, so the user gets no feedback
            // for it.
            e.localizedMessage?.let {
                showToast(it, this)
                showSnackbar(this, it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Only request code 1 with RESULT_OK counts as a finished sign-in; every other
                // code or result just falls through to super.
                1 -> onSignInError(null)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        // The logo acts as a back button. It is hidden but keeps its layout space when
        // requestLogin is false, and its click listener is attached either way.
        if (requestLogin)
            binding.logoImageView.visibility = View.VISIBLE
        else
            binding.logoImageView.visibility = View.INVISIBLE

        binding.logoImageView.setOnClickListener { handleBack() }
        binding.loginButton.setOnClickListener { launchGoogleSignIn() }
        binding.signupButton.setOnClickListener { launchEmailSignIn() }
    }

    /**
     * Shows the e-mail form (activity_sign_up) in place of the first screen: sign up makes the user
     * from the name, e-mail and password, sign in checks the password; its Facebook and Google
     * buttons sign in as those providers do.
     */
    fun launchEmailSignIn() {
        // Replacing the content view drops the first layout, so the toolbar is set again from the
        // new form and the views of the binding from createBinding no longer show.
        val form = DataBindingUtil.setContentView<SignInBinding>(this, R.layout.activity_sign_up)
        setSupportActionBar(form.toolbar as Toolbar)
        val content = (form.content as RootViewBinding).root
        val name = content.findViewById<EditText>(R.id.nameEditText)
        val email = content.findViewById<EditText>(R.id.emailEditText)
        val password = content.findViewById<EditText>(R.id.passwordEditText)
        content.findViewById<View>(R.id.signUpButton).setOnClickListener {
            // Sign-up needs all three fields. Name and e-mail are trimmed, while the password is
            // passed as typed, so its spaces count.
            if (filled(name, email, password)) {
                signUpWithEmail(name.text.toString().trim(), email.text.toString().trim(), password.text.toString())
            }
        }
        content.findViewById<View>(R.id.signInButton).setOnClickListener {
            // Sign-in checks only e-mail and password, so an empty name field does not block it.
            if (filled(email, password)) {
                signInWithEmail(email.text.toString().trim(), password.text.toString())
            }
        }
        content.findViewById<View>(R.id.facebookButton).setOnClickListener(ActionClickDispatcher(2, this))
        content.findViewById<View>(R.id.googleButton).setOnClickListener(ActionClickListener(2, this))
    }

    /**
     * Marks each empty field with the empty-text error, as the custom size form does; true when
     * none is empty.
     */
    private fun filled(vararg fields: EditText): Boolean {
        // Collecting every blank field before marking gives all of them an error at once. For
        // example, a blank name and password both show the error and the result is false.
        // Whitespace-only text counts as blank.
        val empty = fields.filter { it.text.isNullOrBlank() }
        empty.forEach { it.error = getString(R.string.error_empty_text) }
        return empty.isEmpty()
    }

    class GoogleSignInCallback(private val activity: SignInActivity)
        : Function1<ActivityResult, Unit> {
        override fun invoke(result: ActivityResult) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)

            try {
                // getResult throws ApiException when the Google task failed, and that error is
                // logged and sent to onSignInError; a returned account goes to signInWithGoogle.
                val googleAccount = task.getResult(ApiException::class.java)
                activity.signInWithGoogle(googleAccount!!)
            } catch (e: ApiException) {
                logError(activity, "Google sign in failed", e)
                activity.onSignInError(e)
            }
        }
    }
}
