/*
 * Shows an adaptive AdMob banner inside an inflated layout, swapping a placeholder for the ad once
 * it loads. Construction inflates view_banner_ad and checks that the expected children exist, then
 * marks the view premium, so it stays hidden until setPremiumPurchased(false) runs loadAd. As a
 * DefaultLifecycleObserver it loads on onCreate and destroys the banner on onDestroy; the caller
 * must add it as an observer and set lifecycle. Reloads of an existing banner go through
 * rateLimit, keyed by adUnitId.
 */
package com.design.studio.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import app.binding2.LinearConstraintBinding
import app.network.RequestThrottle
import com.logo.maker.studio.R
import helpers.AdsHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs, 0), DefaultLifecycleObserver {

    /**
     * Current banner; null before the first load and after a failed one, which makes the next
     * loadAd skip the throttle check.
     */
    private var adView: AdView? = null
    /**
     * Only read in onDestroy to unregister this observer; registering is left to the caller.
     */
    var lifecycle: Lifecycle? = null
    /**
     * Read only when adView is non-null, so it must be assigned before any reload or the lateinit
     * access throws.
     */
    lateinit var rateLimit: RequestThrottle<in String>
    val binding: LinearConstraintBinding

    /**
     * Overwritten with true in init, so a fresh view starts hidden.
     */
    private var isPremiumPurchased: Boolean = false
    /**
     * Also serves as the key handed to rateLimit.shouldFetch.
     */
    var adUnitId: String

    init {
        LayoutInflater.from(context).inflate(R.layout.view_banner_ad, this)
        // Each lookup throws NullPointerException naming the missing resource ID; only
        // bannerContainer and placeholder reach the binding, and the other lookups just require
        // those views to exist.
        binding = run {
            val view = this
            val sourceResources = view.resources
            val actionButton = view.findViewById<AppCompatButton>(R.id.actionButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${sourceResources.getResourceName(
                        R.id.actionButton
                    )}"
                )
            val adViewLayout = view.findViewById<FrameLayout>(R.id.adViewLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${sourceResources.getResourceName(
                        R.id.adViewLayout
                    )}"
                )
            val bannerContainer = view.findViewById<LinearLayout>(R.id.bannerContainer)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${sourceResources.getResourceName(
                        R.id.bannerContainer
                    )}"
                )
            val descriptionTextView =
                view.findViewById<TextView>(R.id.descriptionTextView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${sourceResources.getResourceName(
                            R.id.descriptionTextView
                        )}"
                    )
            val dividerBottom = view.findViewById<View>(R.id.dividerBottom)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${sourceResources.getResourceName(
                        R.id.dividerBottom
                    )}"
                )
            val dividerTop = view.findViewById<View>(R.id.dividerTop)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${sourceResources.getResourceName(
                        R.id.dividerTop
                    )}"
                )
            val iconImageView = view.findViewById<ImageView>(R.id.iconImageView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${sourceResources.getResourceName(
                        R.id.iconImageView
                    )}"
                )
            val placeholder = view.findViewById<ConstraintLayout>(R.id.placeHolder)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${sourceResources.getResourceName(
                        R.id.placeHolder
                    )}"
                )
            val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${sourceResources.getResourceName(
                        R.id.titleTextView
                    )}"
                )
            LinearConstraintBinding(
                view,
                bannerContainer,
                placeholder
            )
        }

        isPremiumPurchased = true
        adUnitId = resources.getString(R.string.banner_ad)
    }

    // Adaptive banner size: full screen width in dp, height derived from the screen height.
    private fun getAdSize(): AdSize {
        val density = resources.displayMetrics.density
        // Screen width in dp, e.g. 1080 px at density 2.75 gives 392.
        val adWidth = (context.resources.displayMetrics.widthPixels / density).toInt()

        val sizeContext: Context? = context
        // The height is read from application-context resources when there is one.
        val sizeResources = sizeContext?.let { (it.applicationContext ?: it).resources }
        val displayMetrics = sizeResources?.displayMetrics
        // Any missing resources, metrics or configuration give -1, which becomes AdSize.INVALID
        // below.
        val screenHeight = if (sizeResources != null && displayMetrics != null && sizeResources.configuration != null) {
            Math.round(displayMetrics.heightPixels / displayMetrics.density)
        } else {
            -1
        }

        val adSize: AdSize
        if (screenHeight == -1) {
            adSize = AdSize.INVALID
        } else {
            // Height cap: 90 dp or 15% of the screen height, whichever is smaller.
            val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
            // Picks a height from width bands, caps it, then floors it at 50. Example: width 392
            // dp falls in the last band, round(392 / 320 * 50) = 61; on an 800 dp screen the cap
            // is min(90, 120) = 90, so the size is 392 x 61.
            val height = Math.max(
                Math.min(
                    if (adWidth > 655) Math.round(adWidth / 728.0f * 90.0f)
                    else if (adWidth > 632) 81
                    else if (adWidth > 526) Math.round(adWidth / 468.0f * 60.0f)
                    else if (adWidth > 432) 68
                    else Math.round(adWidth / 320.0f * 50.0f),
                    maxHeight
                ),
                50
            )
            adSize = AdSize(adWidth, height)
        }
        // The SDK also flags the size as anchored adaptive here (an internal field, no public API).
        return adSize
    }

    private val bannerContainer get() = binding.bannerContainer

    /**
     * The first load happens when the observed lifecycle is created.
     */
    override fun onCreate(owner: LifecycleOwner) {
        loadAd()
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    /** Called when leaving the activity  */
    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Releases the banner and stops observing; a null lifecycle skips the removal.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        adView?.destroy()
        lifecycle?.removeObserver(this)
    }

    fun loadAd() {
        // Premium hides the whole view and returns before any ad is created.
        if (isPremiumPurchased) {
            this.visibility = GONE
            return
        } else {
            this.visibility = VISIBLE
        }

        // An existing banner is replaced only when the throttle allows this ad unit; with no
        // banner the request always goes ahead.
        if (adView != null && !rateLimit.shouldFetch(adUnitId)) {
            return
        }

        // Create the ad view and set the ad listener.
        val builder = AdView(context)
        builder.setAdSize(getAdSize())
        builder.setAdUnitId(adUnitId)
        builder.setAdListener(object : AdListener() {
            override fun onAdClicked() {
                AdsHelper.logInfo("ad Clicked", this)

            }

            override fun onAdClosed() {
                AdsHelper.logInfo("ad onAdClosed", this)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                AdsHelper.logError("ad Error: ${error.code}: ${error.message}", this)
                // Dropping the failed view lets the next loadAd bypass the throttle.
                adView = null
            }

            override fun onAdImpression() {
                AdsHelper.logInfo("ad impression", this)
            }

            override fun onAdLoaded() {
                AdsHelper.logInfo("ad Loaded", this)
                // The container is cleared first so repeated loads never stack banners.
                binding.placeHolder.visibility = GONE
                bannerContainer.removeAllViews()
                bannerContainer.addView(adView)
            }

            override fun onAdOpened() {
                AdsHelper.logInfo("ad onAdOpened", this)
            }

        })
        // The previous banner is destroyed before the new one takes its place.
        adView?.destroy()
        adView = builder

        val adRequest = AdRequest.Builder().build()
        adView?.loadAd(adRequest)

    }

    /**
     * Changing the flag reruns loadAd, which either hides the view or shows it and loads a banner.
     */
    internal fun setPremiumPurchased(b: Boolean) {
        isPremiumPurchased = b
        loadAd()
    }
}
