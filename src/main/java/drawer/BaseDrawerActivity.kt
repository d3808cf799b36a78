package drawer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseActivity
import app.billing.BillingViewModel
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File

/**
 * Base of the app's top screens: back goes through handleBackPress, the toolbar's Up button
 * through backListener once isBackListenerEnabled is set, and the activity's BillingViewModel is
 * offered as billingViewModel.
 */
abstract class BaseDrawerActivity<B : ViewBinding> : BaseActivity<B>(), GeneratedComponentManager<Any> {

    /** The activity's part of the app's graph, as the other Hilt base activities keep it. */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    val billingViewModel: BillingViewModel get() = mainViewModel

    /** When true, the toolbar's Up button calls [backListener]. */
    var isBackListenerEnabled = false

    var backListener: (() -> Unit)? = null

    /** Back press; finishes the activity unless overridden. */
    open fun handleBackPress() = super.handleBack()

    final override fun handleBack() = handleBackPress()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home && isBackListenerEnabled) {
            backListener?.invoke()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Closes the loading dialog; safe to call from any thread. */
    fun hideProgress() = runOnUiThread { dismissDialogs() }

    /**
     * Lets the user pick an image and copies it into the cache, so [onPicked] gets a file uri whose
     * path can be read directly. Cancelling reports nothing; a failed copy goes to [onError].
     */
    fun getImage(onPicked: (Uri) -> Unit, onError: (Exception) -> Unit) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        launchForResult(intent) { result ->
            val source = result.data?.data
            if (result.resultCode != Activity.RESULT_OK || source == null) return@launchForResult
            try {
                val file = File(cacheDir, "picked_${System.currentTimeMillis()}")
                contentResolver.openInputStream(source)!!.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
                onPicked(Uri.fromFile(file))
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    /** Opens the premium screen that fits this user (buyer or not). */
    fun BillingViewModel.startPremiumActivity(context: Context) =
        BillingViewModel.startPremiumActivity(context)
}
