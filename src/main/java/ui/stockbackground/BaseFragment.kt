package ui.stockbackground

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.billing.BillingViewModel
import com.design.studio.ui.editor.background.stock.model.entity.StockBackground
import com.logo.maker.studio.R
import content.unlock.ContentFragment
import helpers.AdsHelper
import prefs.AppPreferences
import java.util.Date

/**
 * Base of the stock background list: picking downloads the background's original first, a rewarded
 * ad unlocks a free locked one, and [billing] answers for the user's purchase.
 */
abstract class BaseFragment<B : ViewBinding> : ContentFragment<StockBackground, B>() {

    /** The purchase state and the purchase screen. */
    object Billing {
        fun isPurchased(): Boolean = BillingViewModel.loadIsUpgraded()

        fun openPurchase(context: Context) = BillingViewModel.startPremiumActivity(context)
    }

    val billing = Billing

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B =
        createBinding(inflater, container)

    /** Downloads [background]'s original when needed, then hands it to [then]. */
    fun selectBackground(background: StockBackground, then: (StockBackground) -> Unit) =
        downloadContent(background, then)

    /**
     * Shows a rewarded ad; once it is watched the unlock time is stored under the background's key
     * and [then] runs. Without an activity nothing happens.
     */
    fun showRewardedAd(background: StockBackground, then: (StockBackground) -> Unit) {
        val activity = activity ?: return
        AdsHelper.rewardAd(
            activity = activity,
            rewardMessage = getString(R.string.reward_ad_unlock_content),
            onLoading = { loading ->
                if (loading) showLoadingDialog(getString(R.string.msg_loading_video_ad)) else dismissDialog()
            },
            onReward = {
                if (it != null) {
                    AppPreferences.putLong(background.preferenceKey, Date().time)
                    then(background)
                } else {
                    showMessage(getString(R.string.error_loading_video_ad))
                }
            }
        )
    }
}
