/*
 * Supplies no-op bodies for all seven activity lifecycle callbacks, so a subclass overrides only
 * what it needs. Only onActivityCreated and onActivityDestroyed can be overridden; the other five
 * are final and stay empty.
 */
package app.base.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    final override fun onActivityStarted(activity: Activity) {

    }

    final override fun onActivityResumed(activity: Activity) {

    }

    final override fun onActivityPaused(activity: Activity) {

    }

    final override fun onActivityStopped(activity: Activity) {

    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
