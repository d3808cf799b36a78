package premium

import android.util.Log
import com.design.studio.ui.editor.common.model.entity.ContentCollection
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import prefs.AppPreferences

/**
 * Premium state and the premium content extras.
 *
 * The premium state is only what the billing code recorded: BillingViewModel stores
 * Pref.IsUpgraded after it queried the purchases or completed a purchase. Nothing here grants
 * premium by itself.
 *
 * The extra collections of each catalogue (stickers, decorators, logos, backgrounds, frames) come
 * from Remote Config, as a JSON list of ContentCollection under the catalogue's key; the
 * repositories merge them into the Firestore list on every call.
 */
object PremiumHelper {

    private const val TAG = "PremiumHelper"

    /** Parses the Remote Config JSON values. */
    val gson = Gson()

    /**
     * How many drafts stay open without premium (Remote Config "drafts_free_items"; 0 when the
     * key is not set).
     */
    val draftsFreeItems: Long
        get() = FirebaseRemoteConfig.getInstance().getLong("drafts_free_items")

    /**
     * True while the billing flow has recorded no purchase: the user is offered premium and sees
     * the non-buyer banner (LogoCollectionActivity and StockFrameActivity add it under this check).
     * The same meaning as shouldShowAds().
     */
    fun isPremium(): Boolean = !AppPreferences.isUpgraded

    /** Users with a recorded purchase. */
    fun isBuyer(): Boolean = AppPreferences.isUpgraded

    /** Users without a recorded purchase. */
    fun isNonBuyer(): Boolean = !isBuyer()

    /** Banners and other ads are shown only to users without a recorded purchase. */
    fun shouldShowAds(): Boolean = isPremium()

    /**
     * The Remote Config collections under [key]; an empty list when the value is missing or not
     * a JSON list of collections.
     */
    fun getCollections(key: String): List<ContentCollection> {
        return try {
            val json = FirebaseRemoteConfig.getInstance().getString(key)
            val type = object : TypeToken<List<ContentCollection>>() {}.type
            gson.fromJson<List<ContentCollection>>(json, type) ?: emptyList()
        } catch (e: Exception) {
            logError("$key : Failed to get remote config", e)
            emptyList()
        }
    }

    /** The extra sticker collections. */
    fun extraCollections(): List<ContentCollection> = getCollections("stickers")

    /** The extra decorator collections. */
    fun getDefaultCollections(): List<ContentCollection> = getCollections("decorators")

    fun logError(message: String, error: Throwable?) {
        Log.e(TAG, message, error)
    }
}
