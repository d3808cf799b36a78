package helpers

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import app.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.logo.maker.studio.R
import extensions.addInsets
import extensions.appDirectory
import extensions.childFile
import extensions.hide
import extensions.isNetworkAvailable
import extensions.logTag
import extensions.setLayoutWidth
import extensions.subFolder
import java.io.File

/**
 * App-wide helpers gathered in one object: logging, app folders and files, remote config reads,
 * links and sharing, small view helpers, connectivity, and the banner and rewarded ads.
 */
object AdsHelper {

    /** The application context, set by the Application at start. */
    lateinit var appContext: Context

    /**
     * The rewarded ad that has been loaded and is being shown; cleared again when it is dismissed
     * or fails to show, so a used ad is never offered twice.
     */
    var appOpenAd: RewardedAd? = null

    /////////////////////////////////////
    // Logging
    /////////////////////////////////////

    /** Debug log of [message] under the tag of [tag]. */
    @JvmStatic
    fun log(message: String, tag: Any?) {
        Log.d(logTag(tag), message)
    }

    /** Debug log of [message] under the tag of [tag]. */
    @JvmStatic
    fun logDebug(message: String, tag: Any?) {
        Log.d(logTag(tag), message)
    }

    /** Info log of [message] under the tag of [tag]. */
    @JvmStatic
    fun logInfo(message: String, tag: Any?) {
        Log.i(logTag(tag), message)
    }

    /** Error log of [message] under the tag of [tag]. */
    @JvmStatic
    fun logError(message: String, tag: Any?) {
        Log.e(logTag(tag), message)
    }

    /** Error log of [message] and [throwable] under the tag of [tag]. */
    @JvmStatic
    fun logError(tag: Any?, message: String, throwable: Throwable?) {
        Log.e(logTag(tag), message, throwable)
    }

    /** Verbose log that the work [section] starts, to follow slow steps in the log. */
    @JvmStatic
    fun traceOn(section: String, tag: Any?) {
        Log.v(logTag(tag), "trace: $section")
    }

    /** Throws IllegalStateException with [message] when [expression] is false. */
    @JvmStatic
    fun checkState(expression: Boolean, message: Any?) {
        if (!expression) throw IllegalStateException(message.toString())
    }

    /////////////////////////////////////
    // Folders and files
    /////////////////////////////////////

    /** The folder [name] in the app's storage, created when missing. */
    @JvmStatic
    fun getFolder(context: Context, name: String): File = context.appDirectory(name)

    /** The folder [name] in the app's cache, created when missing; null when that fails. */
    @JvmStatic
    fun cacheDir(context: Context, name: String): File? = context.cacheDir.subFolder(name)

    /** The folder [name] inside [folder], created when missing; null when that fails. */
    @JvmStatic
    fun childDir(folder: File, name: String?): File? = folder.subFolder(name)

    /** The file [name] inside [folder]; an existing one is deleted first with [deleteIfExists]. */
    @JvmStatic
    fun childFile(folder: File, name: String, deleteIfExists: Boolean): File =
        folder.childFile(name, deleteIfExists)

    /** Name of the folder under Pictures that exported images are saved in: the app's name. */
    @JvmStatic
    fun folderName(context: Context): String = context.getString(R.string.app_name)

    /////////////////////////////////////
    // Remote config
    /////////////////////////////////////

    /** The app's Firebase Remote Config. */
    @JvmStatic
    fun remoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** The app's Firebase Remote Config; same as [remoteConfig]. */
    @JvmStatic
    fun getConfig(): FirebaseRemoteConfig = remoteConfig()

    /** The value of [key] in [config] (its default when never fetched). */
    @JvmStatic
    fun getConfigValue(config: FirebaseRemoteConfig, key: String): FirebaseRemoteConfigValue =
        config.getValue(key)

    /////////////////////////////////////
    // Links, sharing, connectivity
    /////////////////////////////////////

    /** Opens [url] in the app the system picks for it. */
    @JvmStatic
    fun openUrl(context: Context, url: String) = extensions.openUrl(context, url)

    /** Offers [text] to the apps that share plain text. */
    @JvmStatic
    fun shareText(context: Context, text: String) = extensions.shareText(context, text)

    /** True when the active network can reach the internet. */
    @JvmStatic
    fun isConnected(context: Context): Boolean = context.isNetworkAvailable()

    /////////////////////////////////////
    // Views
    /////////////////////////////////////

    /** The drawable [resId] for [context]'s theme (vectors included). */
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    /** Sets [view]'s layout width (pixels or MATCH_PARENT / WRAP_CONTENT). */
    @JvmStatic
    fun setLayout(view: View, width: Int) = view.setLayoutWidth(width)

    /** Hides [view]: GONE when [gone], otherwise INVISIBLE. */
    @JvmStatic
    fun configure(view: View, gone: Boolean) = view.hide(gone)

    /** Pads [view] by the system bar insets: at the bottom, and at the top too with [applyTop]. */
    @JvmStatic
    fun applyWindowInsets(view: View, applyTop: Boolean) = view.addInsets(applyTop)

    /** Turns nested (smooth, coordinated) scrolling of the list [view] on or off. */
    @JvmStatic
    fun changeCompatSmoothScroll(view: View, enabled: Boolean) =
        ViewCompat.setNestedScrollingEnabled(view, enabled)

    /** Shows the menu [menuRes] anchored at [anchor]; a picked item goes to [onItemClick]. */
    @JvmStatic
    fun showPopupMenu(anchor: View, menuRes: Int, onItemClick: (MenuItem) -> Boolean): PopupMenu {
        val menu = PopupMenu(anchor.context, anchor)
        menu.inflate(menuRes)
        menu.setOnMenuItemClickListener { onItemClick(it) }
        menu.show()
        return menu
    }

    /** [value] rounded to the nearest whole number. */
    @JvmStatic
    fun roundToInt(value: Float): Int = Math.round(value)

    /** [degrees] brought into 0 (inclusive) to 360 (exclusive), e.g. -90 gives 270. */
    @JvmStatic
    fun normalizeAngle(degrees: Float): Float = ((degrees % 360f) + 360f) % 360f

    /////////////////////////////////////
    // Ads
    /////////////////////////////////////

    /**
     * Adds a banner ad (unit R.string.banner_ad) at the end of [container] and loads it. With
     * [adaptive] the banner is an anchored adaptive one as wide as the container (or the screen
     * before layout); otherwise the standard 320 x 50 banner.
     */
    @JvmStatic
    fun loadBannerAd(container: ViewGroup, adaptive: Boolean) {
        val context = container.context
        val metrics = context.resources.displayMetrics
        val widthPx = if (container.width > 0) container.width else metrics.widthPixels
        val adView = AdView(context)
        adView.setAdSize(
            if (adaptive) AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (widthPx / metrics.density).toInt())
            else AdSize(320, 50)
        )
        adView.adUnitId = context.getString(R.string.banner_ad)
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Loads the rewarded ad of unit [adUnitId] and shows it over [activity]. [onLoading] gets true
     * while it loads and false after; [onResult] gets the earned reward, or null when the ad could
     * not be loaded or shown.
     */
    @JvmStatic
    fun showRewardAd(
        activity: FragmentActivity,
        adUnitId: String,
        onLoading: (Boolean) -> Unit,
        onResult: (RewardItem?) -> Unit
    ) {
        onLoading(true)
        RewardedAd.load(activity, adUnitId, AdRequest.Builder().build(), AdLoadCallback(onLoading, onResult, activity))
    }

    /** Same as [showRewardAd]. */
    @JvmStatic
    fun showRewardedAd(
        activity: FragmentActivity,
        adUnitId: String,
        onLoading: (Boolean) -> Unit,
        onResult: (RewardItem?) -> Unit
    ) = showRewardAd(activity, adUnitId, onLoading, onResult)

    /**
     * Same as [showRewardAd]; [rewardMessage] is the rewarded ad unit (the string resource
     * reward_ad_unlock_content).
     */
    @JvmStatic
    fun rewardAd(
        activity: FragmentActivity,
        rewardMessage: String,
        onLoading: (Boolean) -> Unit,
        onReward: (RewardItem?) -> Unit
    ) = showRewardAd(activity, rewardMessage, onLoading, onReward)
}
