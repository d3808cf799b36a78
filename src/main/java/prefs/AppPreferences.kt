package prefs

import android.content.Context
import android.content.SharedPreferences
import base.MultiDexApplication
import com.android.kit.model.NightMode
import com.google.gson.Gson

/**
 * The app-wide settings: the "Pref.*" flags (IsUpgraded, UpdateRemoteConfig, AppReviewPrompted,
 * DARK_MODE), the app open counter (AppOpenCount), the catalogue refresh flags that FCM and the
 * splash set (resetStockBg, resetStockFrame, resetPresetBg, refreshStickers, refreshLogos), the
 * per-item unlock times of "watch an ad" content and the per-key fetch times of RequestThrottle.
 *
 * They live in the application's default shared preferences, apart from the
 * "MagicBoard.preferences" file that holds the catalogue caches. Callers reach the same
 * SharedPreferences as preferences, prefs, preference or sharedPreferences.
 */
object AppPreferences {

    const val IS_UPGRADED = "Pref.IsUpgraded"
    const val DARK_MODE = "Pref.DARK_MODE"
    const val APP_OPEN_COUNT = "AppOpenCount"
    const val FOLLOW_INSTAGRAM = "FollowInstagram"
    const val RESET_STOCK_BG = "resetStockBg"

    @JvmField
    val sharedPreferences: SharedPreferences = MultiDexApplication.current.let {
        it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    val preferences: SharedPreferences
        get() = sharedPreferences

    val prefs: SharedPreferences
        get() = sharedPreferences

    val preference: SharedPreferences
        get() = sharedPreferences

    /** Reads and writes the JSON values stored here (the night mode). */
    val gson = Gson()

    /**
     * Whether the billing code recorded an active purchase (BillingViewModel writes it after
     * querying or completing a purchase).
     */
    val isUpgraded: Boolean
        get() = sharedPreferences.getBoolean(IS_UPGRADED, false)

    val followInstagram: Boolean
        get() = sharedPreferences.getBoolean(FOLLOW_INSTAGRAM, false)

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    operator fun set(key: String, value: Boolean) = putBoolean(key, value)

    fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    /** 0 when nothing is stored under [key]. */
    fun getLong(key: String): Long = sharedPreferences.getLong(key, 0L)

    /** When the item stored under [key] was last unlocked by watching an ad (0 if never). */
    fun putLastTime(key: String, time: Long) = putLong(key, time)

    fun getLastTime(key: String): Long = getLong(key)

    fun getUnlockTime(key: String): Long = getLong(key)

    fun getTimestamp(key: String): Long = getLong(key)

    /** Set when the stock backgrounds must be downloaded again rather than read from the cache. */
    fun getResetStockBg(): Boolean = sharedPreferences.getBoolean(RESET_STOCK_BG, false)

    fun setResetStockBg(value: Boolean) = putBoolean(RESET_STOCK_BG, value)

    /**
     * Makes sure the app open counter exists, starting at 0, once remote config has answered; the
     * splash increments it each time it opens Home.
     */
    fun setAppOpenCount() {
        if (!sharedPreferences.contains(APP_OPEN_COUNT)) {
            putInt(APP_OPEN_COUNT, 0)
        }
    }

    /** Stores the chosen night mode as JSON under Pref.DARK_MODE. */
    fun save(nightMode: NightMode) {
        sharedPreferences.edit().putString(DARK_MODE, gson.toJson(nightMode)).apply()
    }
}
