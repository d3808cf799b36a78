/*
 * Drives the sign-in screen against Firebase Auth. The helpers open the screen, fill the e-mail
 * form and reach the editor's login gate. After each action they advance the main looper 400 ms,
 * so posted callbacks and auth results arrive. The @Before sign-out gives every test a clean
 * start. Within a test the user stays signed in until signOut is called. The Google test depends
 * on this: its second account meets the first one's session.
 */
package com.design.studio.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.stickers.collection.StickerCollectionFragment
import com.design.studio.model.ExportSize
import com.design.studio.ui.boards.BoardsActivity
import com.design.studio.ui.editor.EditorActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.logo.maker.studio.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {

    /**
     * Tests create users and sign in, so each test first clears the current user.
     */
    @Before
    fun noUser() = FirebaseAuth.getInstance().signOut()

    /**
     * Moves simulated time on 400 ms, so callbacks posted by the previous action run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    /**
     * The default intent carries no extras, so KEY_REQUEST_LOGIN is false and a success goes on to
     * Boards.
     */
    private fun open(intent: Intent = Intent(RuntimeEnvironment.getApplication(), SignInActivity::class.java)) =
        Robolectric.buildActivity(SignInActivity::class.java, intent).setup().get()

    /** Types into the e-mail form's fields and clicks [button] (signUpButton or signInButton). */
    private fun submit(activity: SignInActivity, button: Int, name: String, email: String, password: String) {
        // All three fields are filled even for sign-in. The fields are looked up on the activity,
        // so the e-mail form must already be shown.
        activity.findViewById<EditText>(R.id.nameEditText).setText(name)
        activity.findViewById<EditText>(R.id.emailEditText).setText(email)
        activity.findViewById<EditText>(R.id.passwordEditText).setText(password)
        activity.findViewById<View>(button).performClick()
        idle()
    }

    /** The login gate of the picker that [button] opens in the editor. */
    private fun gate(editor: EditorActivity, button: Int): View {
        // The click shows the picker; idle lets its fragment transaction commit before the lookup.
        editor.findViewById<View>(button).performClick()
        idle()
        // The cast throws if featureContainer holds any other fragment.
        val picker = editor.supportFragmentManager.findFragmentById(R.id.featureContainer) as StickerCollectionFragment<*>
        return picker.binding.authView.binding.requireLoginLayout
    }

    /**
     * With no user the decor and sticker pickers show the gate; SIGN IN opens
     * the sign-in screen for a result; an e-mail sign-up there signs in and the gate goes.
     */
    @Test
    fun gateThenEmailSignUp() {
        // The editor needs BOARD_EXPORT_SIZE in its intent; a 1080 x 1080 square is given.
        val editor = Robolectric.buildActivity(EditorActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java)
                .putExtra(EditorActivity.BOARD_EXPORT_SIZE, ExportSize(1080f, 1080f, "Square"))).setup().visible().get()
        assertEquals(View.VISIBLE, gate(editor, R.id.decorButton).visibility)
        // This view is kept so that its visibility can be checked again after sign-in.
        val gate = gate(editor, R.id.stickerButton)
        assertEquals(View.VISIBLE, gate.visibility)

        gate.findViewById<View>(R.id.requireLoginButton).performClick()
        // The captured request is later passed to receiveResult, so the editor's result callback
        // sees a matching request.
        val started = shadowOf(editor).nextStartedActivityForResult
        assertEquals(SignInActivity::class.java.name, started.intent.component!!.className)
        assertTrue(started.intent.getBooleanExtra("KEY_REQUEST_LOGIN", false))

        // The sign-in screen is opened with the editor's own intent, so it carries
        // KEY_REQUEST_LOGIN.
        val signIn = open(started.intent)
        // Shows the e-mail form that submit fills.
        signIn.binding.signupButton.performClick()
        submit(signIn, R.id.signUpButton, "Ada", "ada@example.com", "secret1")
        // With KEY_REQUEST_LOGIN, success sets RESULT_OK and finishes the screen, instead of
        // starting Boards as in emailErrors.
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).resultCode)
        assertTrue(signIn.isFinishing)
        assertEquals("Ada", FirebaseAuth.getInstance().currentUser!!.displayName)

        // Hands the result to the editor; the gate hides only after the following idle.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(View.GONE, gate.visibility)
    }

    /**
     * Without KEY_REQUEST_LOGIN a sign-up goes on to Boards; a second sign-up with
     * that e-mail and a sign-in with a wrong password show their errors; an empty field is marked.
     */
    @Test
    fun emailErrors() {
        val first = open()
        first.binding.signupButton.performClick()
        submit(first, R.id.signUpButton, "Bo", "bo@example.com", "right1")
        // Without KEY_REQUEST_LOGIN, a successful sign-up starts Boards.
        assertEquals(BoardsActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        // Signing out lets the second screen start without a user, so the repeated sign-up meets
        // an existing account.
        FirebaseAuth.getInstance().signOut()

        val second = open()
        second.binding.signupButton.performClick()
        submit(second, R.id.signUpButton, "Bo", "bo@example.com", "right1")
        assertEquals("The email address is already in use by another account.", ShadowToast.getTextOfLatestToast())
        // The name is left empty, yet the toast shows the password error.
        submit(second, R.id.signInButton, "", "bo@example.com", "wrong1")
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast())
        // A new e-mail with an empty name: the error is set on the name field itself.
        submit(second, R.id.signUpButton, "", "cy@example.com", "right1")
        assertEquals(second.getString(R.string.error_empty_text), second.findViewById<EditText>(R.id.nameEditText).error)
        assertFalse(second.isFinishing)
        // After all three attempts no user is signed in.
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    /**
     * Google sign-in: the account picker's answer signs in through Firebase and the
     * screen returns RESULT_OK; a refused link of a second Google account (from the e-mail form's
     * Google button) shows its error.
     */
    @Test
    fun googleSignIn() {
        ApiStandIn.onlineGraph()
        // Opens the screen with KEY_REQUEST_LOGIN and starts Google sign-in, from the login button
        // or the e-mail form's Google button. It then feeds back a made-up account for id.
        fun pick(id: String, fromForm: Boolean): SignInActivity {
            val activity = open(Intent(RuntimeEnvironment.getApplication(), SignInActivity::class.java)
                .putExtra("KEY_REQUEST_LOGIN", true))
            if (fromForm) {
                activity.binding.signupButton.performClick()
                activity.findViewById<View>(R.id.googleButton).performClick()
            } else activity.binding.loginButton.performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", started.intent.component!!.className)
            // Every value is built from id, so the accounts for g1 and g2 differ.
            val account = GoogleSignInAccount.zaa(id, "token-$id", "$id@example.com", id, id, id, null,
                Long.MAX_VALUE / 1000, "obfuscated-$id", HashSet())
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
            idle()
            return activity
        }
        val first = pick("g1", false)
        assertEquals(Activity.RESULT_OK, shadowOf(first).resultCode)
        // The new user has exactly one provider, google.com.
        assertEquals("google.com", FirebaseAuth.getInstance().currentUser!!.providerData.single().providerId)

        // The g1 user is still signed in, since no signOut runs between the picks, so g2 meets a
        // user that is already linked.
        val second = pick("g2", true)
        assertEquals("User has already been linked to the given provider.", ShadowToast.getTextOfLatestToast())
        // After the refusal the screen stays open, with no result.
        assertFalse(second.isFinishing)
    }
}
