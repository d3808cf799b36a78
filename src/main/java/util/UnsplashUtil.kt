package util

import android.app.Application
import adapters.BindingAdapters

/** The application for the network setup (HTTP caches), and a size check for its builders. */
object UnsplashUtil {

    /**
     * The application, as registered at start (BindingAdapters.application); this object must
     * not be used before that.
     */
    @JvmField
    val application: Application = BindingAdapters.application
        ?: throw IllegalStateException("The application has not been registered yet.")

    /** Returns [value]; throws IllegalArgumentException naming [name] when it is negative. */
    @JvmStatic
    fun checkNonnegative(value: Int, name: String): Int {
        if (value < 0) throw IllegalArgumentException("$name cannot be negative but was: $value")
        return value
    }
}
