/*
 * Fans every analytics call out to each tracker in a shared list, so callers use one object
 * instead of each backend. Each override walks `trackers` in list order and passes its arguments
 * through unchanged, and the list starts with FirebaseTracker alone. init must run before any
 * tracking call, because FirebaseTracker only gets its analytics handle there. forEach catches
 * nothing, so an exception from one tracker stops the call for the trackers after it.
 */
package analytics

import android.content.Context
import com.design.studio.ui.home.template.entity.Template

object CompositeTracker : AnalyticsTracker {
    // Callers reach the object as `instance` (Kotlin and Java) or getInstance().
    @JvmField val instance: CompositeTracker = this

    @JvmStatic fun getInstance(): CompositeTracker = this

    /**
     * The list is public and mutable, so trackers can be added or removed at runtime. Each later
     * call reaches whatever the list holds at that moment, and an empty list makes every call do
     * nothing.
     */
    val trackers = arrayListOf<AnalyticsTracker> (
        FirebaseTracker,
    )

    /**
     * Hands the same Context to every tracker; call it once before any track method.
     */
    override fun init(context: Context) {
        trackers.forEach {
            it.init(context)
        }
    }

    override fun trackSearch(query: String) {
        trackers.forEach {
            it.trackSearch(query)
        }
    }

    override fun trackBackground(category: String, name: String) {
        trackers.forEach {
            it.trackBackground(category, name)
        }
    }

    override fun trackGradient(category: String) {
        trackers.forEach {
            it.trackGradient(category)
        }
    }

    /**
     * choice and checked stay nullable here, and each tracker decides how to handle null.
     */
    override fun trackDialogView(name: String, choice: String?, checked: Boolean?) {
        trackers.forEach {
            it.trackDialogView(name, choice, checked)
        }
    }

    override fun trackSticker(category: String) {
        trackers.forEach {
            it.trackSticker(category)
        }
    }

    override fun trackTemplateSelect(template: Template, canUse: Boolean) {
        trackers.forEach {
            it.trackTemplateSelect(template, canUse)
        }
    }

    override fun trackLogo(category: String, name: String) {
        trackers.forEach {
            it.trackLogo(category, name)
        }
    }

    override fun trackLoginNavigation(screenName: String, completion: Boolean) {
        trackers.forEach {
            it.trackLoginNavigation(screenName, completion)
        }
    }

    override fun trackCreateBoard() {
        trackers.forEach {
            it.trackCreateBoard()
        }
    }

    override fun trackRemoveWatermark(choice: String) {
        trackers.forEach {
            it.trackRemoveWatermark(choice)
        }
    }

    override fun trackDrawer(name: String) {
        trackers.forEach {
            it.trackDrawer(name)
        }
    }

    override fun trackScreenView(screenName: String, screenClass: String) {
        trackers.forEach {
            it.trackScreenView(screenName, screenClass)
        }
    }

    override fun trackLogin(method: String) {
        trackers.forEach {
            it.trackLogin(method)
        }
    }

    /**
     * Forwarded like every other call, although FirebaseTracker's reset does nothing.
     */
    override fun reset() {
        trackers.forEach {
            it.reset()
        }
    }

    override fun trackFrame(category: String, name: String) {
        trackers.forEach {
            it.trackFrame(category, name)
        }
    }

    override fun trackNightMode(mode: String) {
        trackers.forEach {
            it.trackNightMode(mode)
        }
    }

    override fun trackSocialFollow(platform: String, type: String) {
        trackers.forEach {
            it.trackSocialFollow(platform, type)
        }
    }

    override fun trackViewChoice(screenName: String, name: String?) {
        trackers.forEach {
            it.trackViewChoice(screenName, name)
        }
    }

    override fun trackBack() {
        trackers.forEach {
            it.trackBack()
        }
    }

    override fun trackColor(category: String) {
        trackers.forEach {
            it.trackColor(category)
        }
    }
}
