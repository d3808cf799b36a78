package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import helpers.AdsHelper

/** Listener for the rewarded ad's full screen content callbacks.  */
internal class AppOpenAdEventListener
/**
 * Set on each loaded ad in AdLoadCallback before it is shown.
 */
constructor() : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Whether the ad closes or never shows, AdsHelper stops holding it, so an ad that has been
        // used is not offered again.
        AdsHelper.logDebug("Ad dismissed fullscreen content.", this)
        // Called when fullscreen content is dismissed.
        AdsHelper.appOpenAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdsHelper.logError("Ad failed to show fullscreen content.", this)
        // Called when fullscreen content failed to show.
        AdsHelper.appOpenAd = null
    }

    /** Called when a click is recorded for an ad.  */
    override fun onAdClicked() {
        AdsHelper.logDebug("Ad was clicked.", this)
    }

    /** Called when an impression is recorded for an ad.  */
    override fun onAdImpression() {
        AdsHelper.logDebug("Ad recorded an impression.", this)
    }

    /** Called when ad is shown.  */
    override fun onAdShowedFullScreenContent() {
        AdsHelper.logDebug("Ad showed fullscreen content.", this)
    }

}
