package localization

import android.app.Activity
import android.content.Context
import java.util.Locale

/**
 * Watches the stored app language for one activity. onCreate remembers the locale the activity
 * was created with; checkLocaleChange (run on resume) recreates the activity when the stored
 * locale has changed since, telling the registered listeners before and after.
 */
class LocaleHelper(val activity: Activity) {

    private val listeners = arrayListOf<LocaleAware>()

    private var createdLocale: Locale? = null

    fun addLocaleListener(listener: LocaleAware) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun onCreate() {
        createdLocale = LocaleContextWrapper.getLocale(activity)
    }

    fun checkLocaleChange(context: Context) {
        val stored = LocaleContextWrapper.getLocale(context)
        val created = createdLocale
        if (created == null) {
            createdLocale = stored
            return
        }
        if (created != stored) {
            listeners.forEach { it.onLocaleChanging() }
            createdLocale = stored
            activity.recreate()
            listeners.forEach { it.onLocaleChanged() }
        }
    }
}
