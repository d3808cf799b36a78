@file:JvmName("Screens")

package extensions

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar

/** Adds [fragment] to the container view [containerId] of this activity. */
fun FragmentActivity.addFragment(containerId: Int, fragment: Fragment) {
    supportFragmentManager.beginTransaction()
        .add(containerId, fragment)
        .commit()
}

/** Adds [fragment] to the container view [containerId] of [activity]. */
@JvmName("addFragmentTo")
fun addFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment) =
    activity.addFragment(containerId, fragment)

/** Shows the Up arrow in the action bar. */
fun AppCompatActivity.enableHomeUp() {
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
}

/**
 * Runs [action] on the main thread after [delayMillis] ms. When [owner] is a lifecycle owner
 * (activity, fragment) that has been destroyed by then, the action is dropped.
 */
fun runDelayed(owner: Any?, delayMillis: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        val lifecycleOwner = when (owner) {
            is Fragment -> if (owner.view != null) owner.viewLifecycleOwner else owner
            is LifecycleOwner -> owner
            else -> null
        }
        if (lifecycleOwner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) action()
    }, delayMillis)
}

/** Runs [action] on the main thread after [delayMillis] ms; returns the handler, to cancel it. */
fun postDelayed(delayMillis: Long, action: () -> Unit): Handler =
    Handler(Looper.getMainLooper()).apply { postDelayed(action, delayMillis) }

/** Shows the text [resId] as a short toast. */
fun Context.toast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

/** Shows the text [resId] as a short toast. */
fun Context.showMessage(@StringRes resId: Int) = toast(resId)

/** Shows [message] as a long toast. */
fun showToast(message: String, context: Context) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

/** Shows [message] as an error toast. */
fun Context.showError(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/** Shows [message] in a snackbar at the bottom of [activity]'s content. */
fun showSnackbar(activity: Activity, message: String) {
    val content: View = activity.findViewById(android.R.id.content) ?: return
    Snackbar.make(content, message, Snackbar.LENGTH_LONG).show()
}
