package com.design.studio.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AppOpenAdCallback
import app.base.ui.ActivityLifecycleListener
import prefs.AppPreferences
import com.design.studio.ui.SplashActivity
import com.logo.maker.studio.R
import helpers.AdsHelper
import java.util.Date
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdManager : ActivityLifecycleListener(), DefaultLifecycleObserver {

    var currentActivity: Activity? = null
    var appOpenAd: AppOpenAd? = null
    var isLoadingAd = false
    var isShowingAd = false

    /**
     * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
     */
    var loadTime: Long = 0

    /**
     * Shows the ad if one isn't already showing.
     */
    override fun onStart(owner: LifecycleOwner) {
        // Nothing is shown until an activity has been tracked. Exceptions are dropped, and the
        // dismiss callback clears isShowingAd.
        currentActivity?.let {
            try {
                showAdIfAvailable(it, object : AdDismissCallback {
                    override fun onAdDismissed() {
                        isShowingAd = false
                    }
                })
            } catch (e: Exception) {

            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    /**
     *  Utility method to check if ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // For example, with numHours 2 the limit is 7,200,000 ms.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Utility method to check if ad exists and can be shown.
     */
    fun isAdAvailable(): Boolean {
        // An ad loaded two or more hours ago counts as unavailable, so loadAd requests a new one.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(2)
    }


    /**
     * Request an ad.
     */
    fun loadAd(context: Context) {
        val adUnitID = context.getString(R.string.open_app_ad)
        // Skips the request while one is in flight or a fresh ad is already held.
        if (isLoadingAd || isAdAvailable()) {
            return
        }
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Handle the error.
                AdsHelper.log(loadAdError.message, this)
                // Clearing the flag on failure lets the next loadAd call retry.
                isLoadingAd = false

            }

            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                AdsHelper.log("Ad was loaded.", this)
                isLoadingAd = false
                // Starts the two-hour freshness window used by isAdAvailable.
                loadTime = Date().time
            }
        }
        // Load the ad; must be called on the main UI thread.
        AppOpenAd.load(context, adUnitID, request, loadCallback)
    }

    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: AdDismissCallback) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd || AppPreferences.isUpgraded) {
            AdsHelper.log("isShowingAd = $isShowingAd", this)
            AdsHelper.log("isUpgraded = ${AppPreferences.isUpgraded}", this)
            AdsHelper.log("The app open ad is already showing. or user have purchased pro", this)
            return
        }

        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable()) {
            AdsHelper.log("The app open ad is not ready yet.", this)
            // The listener is called at once so the caller is not held up while a new ad loads.
            onShowAdCompleteListener.onAdDismissed()
            loadAd(activity)
            return
        }
        appOpenAd?.let {
            it.setFullScreenContentCallback(
                AppOpenAdCallback(
                    this,
                    onShowAdCompleteListener,
                    activity
                )
            )
            // This is set before showing, so an onStart during display returns early.
            isShowingAd = true
            it.show(activity)
        }
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    interface AdDismissCallback {
        fun onAdDismissed()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Activities created while an ad is showing are not tracked, and SplashActivity never is.
        if (isShowingAd) return

        if (activity is SplashActivity) return

        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        // Only the tracked activity is cleared: the finished Splash is destroyed after Home was tracked.
        if (activity === currentActivity) {
            currentActivity = null
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }
}
