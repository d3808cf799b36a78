package auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.design.studio.ui.auth.SignInActivity

/**
 * Opens the sign-in screen asking it to report back (KEY_REQUEST_LOGIN) instead of going on to the
 * boards; the result tells whether it finished with RESULT_OK.
 */
class LoginContract : ActivityResultContract<Unit, Boolean>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, SignInActivity::class.java).putExtra("KEY_REQUEST_LOGIN", true)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK
}
