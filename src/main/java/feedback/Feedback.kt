package feedback

import android.content.Context

/** Tells the user, by a double buzz, that what they touched can't be used now. */
object Feedback {
    @JvmStatic
    fun notifyUnavailable(context: Context) {
        Haptics.vibrate(context, longArrayOf(0, Haptics.TICK_MS, 80, Haptics.TICK_MS))
    }
}
