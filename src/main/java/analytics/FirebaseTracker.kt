/*
 * Sends each tracking call to Firebase Analytics as one named event, with string or long
 * parameters built through the logEvent builder. init stores the Firebase.analytics instance in a
 * lateinit field that every other method reads, so a track call made before init throws
 * UninitializedPropertyAccessException. Nullable arguments are added only when present. Booleans
 * go as "true"/"false" strings, except in trackTemplateSelect, and reset has no state to clear.
 */
package analytics

import android.content.Context
import com.design.studio.ui.home.template.entity.Template
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

object FirebaseTracker : AnalyticsTracker {
    private lateinit var tracker: FirebaseAnalytics

    /**
     * The context argument is unused; the analytics instance comes from the default Firebase app.
     */
    override fun init(context: Context) {
        tracker = Firebase.analytics
    }

    override fun trackSearch(query: String) {
        tracker.logEvent("search_photos") {
            param("text", query)
        }
    }

    override fun trackBackground(category: String, name: String) {
        tracker.logEvent("background") {
            param("category", category)
            param("name", name)
        }
    }

    override fun trackGradient(category: String) {
        tracker.logEvent("gradient") {
            param("category", category)
        }
    }

    /**
     * Null values are skipped, not sent as empty. For example, name "rate" with choice null and
     * checked false logs only name=rate and checked="false".
     */
    override fun trackDialogView(name: String, choice: String?, checked: Boolean?) {
        tracker.logEvent("dialog_view") {
            param("name", name)
            choice?.let {
                param("choice", it)
            }
            checked?.let {
                param("checked", it.toString())
            }
        }
    }

    /**
     * Logs under the same event name as trackScreenView but without screen_name or screen_class.
     * screenName is not sent, and a null name yields an event with no parameters.
     */
    override fun trackViewChoice(screenName: String, name: String?) {
        tracker.logEvent("screen_view") {
            name?.let {
                param("choice", it)
            }
        }
    }

    /**
     * The empty builder block logs the event with no parameters.
     */
    override fun trackBack() {
        tracker.logEvent("back") {}
    }

    override fun trackSticker(category: String) {
        tracker.logEvent("sticker") {
            param("category", category)
        }
    }

    override fun trackTemplateSelect(template: Template, canUse: Boolean) {
        tracker.logEvent("select_logo_template") {
            param("path", template.templatePath)
            // can_use goes as a long, 1 for true and 0 for false, unlike the string Booleans
            // elsewhere.
            param("can_use", if (canUse) 1L else 0L)
        }
    }

    override fun trackLogo(category: String, name: String) {
        tracker.logEvent("logo") {
            param("category", category)
            param("name", name)
        }
    }

    override fun trackLoginNavigation(screenName: String, completion: Boolean) {
        tracker.logEvent("login_navigation") {
            param("screen_name", screenName)
            param("completion", completion.toString())
        }
    }

    override fun trackCreateBoard() {
        tracker.logEvent("create_board") {}
    }

    override fun trackRemoveWatermark(name: String) {
        tracker.logEvent("remove_watermark") {
            param("choice", name)
        }
    }

    override fun trackDrawer(name: String) {
        tracker.logEvent("drawer") {
            param("name", name)
        }
    }

    override fun trackScreenView(screenName: String, screenClass: String) {
        tracker.logEvent("screen_view") {
            param("screen_name", screenName)
            param("screen_class", screenClass)
        }
    }

    override fun trackLogin(method: String) {
        tracker.logEvent("login") {
            param("method", method)
        }
    }

    /**
     * Does nothing, since this tracker holds nothing beyond the analytics handle.
     */
    override fun reset() {}

    override fun trackFrame(category: String, name: String) {
        tracker.logEvent("frame") {
            param("category", category)
            param("name", name)
        }
    }

    override fun trackNightMode(mode: String) {
        tracker.logEvent("night_mode") {
            param("mode", mode)
        }
    }

    override fun trackSocialFollow(platform: String, type: String) {
        tracker.logEvent("social_follow") {
            param("platform", platform)
            param("type", type)
        }
    }

    override fun trackColor(category: String) {
        tracker.logEvent("color") {
            param("category", category)
        }
    }
}
