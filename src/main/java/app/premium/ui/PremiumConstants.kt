package app.premium.ui

import android.Manifest
import android.view.View
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseActivity
import com.logo.maker.studio.R
import extensions.openUrl

/**
 * Base of both premium screens: the plan card the user selected and the product id that a
 * purchase buys. Buying always goes through [app.billing.BillingViewModel.launchBillingFlow];
 * nothing here marks the user as premium.
 *
 * @param VB The <i>ViewBinding</i>.
 */
abstract class PremiumConstants<VB : ViewBinding> : BaseActivity<VB>() {

    /** The plan card shown as selected; tapping it again starts the purchase. */
    var selectedView: View? = null

    /** Id of the subscription product the next purchase buys (set by the plan cards). */
    @JvmField
    var selectedProductId: String = ""

    fun selectProduct(productId: String) {
        selectedProductId = productId
    }

    /** The binding as the layout's own binding class. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> binding(): T = binding as T

    /** Opens the privacy policy in the browser. */
    fun privacyPolicyClick(view: View) {
        openUrl(this, getString(R.string.url_privacy_policy))
    }

    /** Asks for the storage permission (see BaseBindingActivity.requestPermission). */
    fun requestPermission(view: View) {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) {}
    }
}
