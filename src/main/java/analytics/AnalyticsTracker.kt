/*
 * Declares the reporting calls every tracker must take: a setup call that receives a Context, a
 * reset, and event methods that carry only strings and flags, except template selection, which
 * passes the Template itself with whether it may be used.
 */
package analytics

import android.content.Context
import com.design.studio.ui.home.template.entity.Template

/**
 * The events the app reports. FirebaseTracker sends them to Firebase Analytics and
 * CompositeTracker forwards each call to every registered tracker.
 */
interface AnalyticsTracker {

    fun init(context: Context)

    fun trackSearch(query: String)

    fun trackBackground(category: String, name: String)

    fun trackGradient(category: String)

    /**
     * choice and checked are nullable, so a dialog view can be reported without a pick or without
     * a check-box state.
     */
    fun trackDialogView(name: String, choice: String?, checked: Boolean?)

    fun trackSticker(category: String)

    fun trackTemplateSelect(template: Template, canUse: Boolean)

    fun trackLogo(category: String, name: String)

    fun trackLoginNavigation(screenName: String, completion: Boolean)

    fun trackCreateBoard()

    fun trackRemoveWatermark(choice: String)

    fun trackDrawer(name: String)

    fun trackScreenView(screenName: String, screenClass: String)

    fun trackLogin(method: String)

    fun reset()

    fun trackFrame(category: String, name: String)

    fun trackNightMode(mode: String)

    fun trackSocialFollow(platform: String, type: String)

    fun trackViewChoice(screenName: String, name: String?)

    fun trackBack()

    fun trackColor(category: String)
}
