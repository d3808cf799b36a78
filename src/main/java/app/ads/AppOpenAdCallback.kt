/*
 * Handles the full screen events of an app open ad shown by AppOpenAdManager. A dismissal and a
 * failed show take the same path: the manager's ad and its showing flag are cleared, the listener
 * is told, and a new ad is loaded on the same activity. A successful show is only logged.
 */
package app.ads

import android.app.Activity
import com.design.studio.ad.AppOpenAdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import helpers.AdsHelper

internal class AppOpenAdCallback(val appOpenAdManager: AppOpenAdManager,
                                 val listener: AppOpenAdManager.AdDismissCallback,
                                 val activity: Activity) : FullScreenContentCallback() {
    /** Called when full screen content is dismissed. */
    override fun onAdDismissedFullScreenContent() {
        AdsHelper.logDebug("Ad dismissed fullscreen content.", this)
        // The manager is reset before the listener runs, so code in onAdDismissed sees no ad in
        // use. Loading comes last, after that reset.
        appOpenAdManager.appOpenAd = null
        appOpenAdManager.isShowingAd = false

        listener.onAdDismissed()
        appOpenAdManager.loadAd(activity)
    }

    /** Called when fullscreen content failed to show. */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdsHelper.logDebug(adError.message, this)
        appOpenAdManager.appOpenAd = null
        appOpenAdManager.isShowingAd = false

        listener.onAdDismissed()
        appOpenAdManager.loadAd(activity)
    }

    /** Called when fullscreen content is shown. */
    override fun onAdShowedFullScreenContent() {
        AdsHelper.logDebug("Ad showed fullscreen content.", this)
    }
}
