package base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

/**
 * Application base that installs MultiDex as soon as the base context is attached, before any
 * class from a secondary dex can be loaded. It also keeps the running application, so app-wide
 * helpers (AppPreferences) can reach a Context without one being passed in.
 */
open class MultiDexApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        current = this
    }

    companion object {
        /**
         * The running application. Set in attachBaseContext, so it is there before any
         * ContentProvider, Activity or Service of the process is created.
         */
        @JvmStatic
        lateinit var current: MultiDexApplication
            private set
    }
}
