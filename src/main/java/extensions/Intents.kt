@file:JvmName("Intents")

package extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.Toast

private fun Context.startActivitySafely(intent: Intent): Boolean {
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        logError(this, "No app can handle $intent", e)
        Toast.makeText(this, e.localizedMessage ?: intent.toString(), Toast.LENGTH_SHORT).show()
        false
    }
}

/** Opens [url] in the app the system picks for it (browser, Instagram, ...). */
fun openUrl(context: Context, url: String) {
    context.startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Offers [text] to the apps that can share plain text, through the system chooser. */
fun shareText(context: Context, text: String) {
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    context.startActivitySafely(Intent.createChooser(send, null))
}

/** Opens an email app with a new message to [email]. */
fun sendEmail(context: Context, email: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    context.startActivitySafely(intent)
}

/** True when the active network can reach the internet. */
fun Context.isNetworkAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        ?: return false
    val network = manager.activeNetwork ?: return false
    val capabilities = manager.getNetworkCapabilities(network) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/** True when [context]'s active network can reach the internet. */
@JvmName("isNetworkAvailableFor")
fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()
