/*
 * Handles the result of loading a rewarded ad: both outcomes clear the loading flag with
 * onLoadStateChanged(false), a failure then reports a null reward through onLoadFailure, and a
 * loaded ad is stored in AdsHelper.appOpenAd and shown at once on the held activity.
 */
package app.ads

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import helpers.AdsHelper

internal class AdLoadCallback(val onLoadStateChanged: (Boolean) -> Unit,
                              val onLoadFailure: (RewardItem?) -> Unit, activity: FragmentActivity
) : RewardedAdLoadCallback() {
    val activity: Activity = activity

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AdsHelper.logError(loadAdError.toString(), this)
        onLoadStateChanged(false)
        onLoadFailure(null)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        AdsHelper.logDebug("ad Loaded", this)
        onLoadStateChanged(false)

        AdsHelper.appOpenAd = ad
        // Attached before show, so a dismissal or a failed show clears AdsHelper.appOpenAd again.
        ad.fullScreenContentCallback = AppOpenAdEventListener()

        val activity = activity
        // Show the stored ad; the callback also receives the earned reward.
        AdsHelper.appOpenAd?.let {
            it.show(activity, onLoadFailure)
        } ?: onLoadFailure(null)
    }
}
