package utils

import android.view.Window
import androidx.core.view.WindowCompat

/** Window helpers. */
object WindowUtils {

    /** Lets [window]'s content draw edge to edge, behind the status and navigation bars. */
    @JvmStatic
    fun setFullScreenLayout(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
