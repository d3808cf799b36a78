/*
 * Wraps a button layout whose inner section's visibility follows whether a FirebaseAuth user is
 * signed in, and whose action button starts a login flow once a fragment has registered the
 * launcher.
 */
package com.design.studio.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import auth.LoginContract
import com.google.firebase.auth.FirebaseAuth
import app.binding2.ButtonLayoutBinding
import extensions.setVisible

class RequireAuthView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    val binding: ButtonLayoutBinding

    @JvmField var loginLauncher : ActivityResultLauncher<Unit>? = null

    val activity: Activity?
        get() = null

    init {
        binding = ButtonLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        updateVisibility()

        binding.actionButton.setOnClickListener {
            // Does nothing until setLoginCallback has set the launcher.
            loginLauncher?.launch(Unit)
        }
    }

    fun setLoginCallback(fragment: Fragment, onResult: (Boolean) -> Unit) {
        // Being registerForActivityResult, this must run before the fragment is started, as
        // AndroidX requires.
        loginLauncher = fragment.registerForActivityResult(LoginContract()) {
            updateVisibility()
            // After the login flow returns, the visibility is refreshed first and then the caller
            // learns whether a user is now signed in.
            onResult(FirebaseAuth.getInstance().currentUser != null)
        }
    }

    fun updateVisibility() {
        binding.requireLoginLayout.visibility = View.GONE
        val instance = FirebaseAuth.getInstance()
        binding.requireLoginLayout.setVisible(instance.currentUser != null)
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
