package touch

import android.view.View

/** Called for the pressed [View] on the first step of a press and on every repeat after it. */
fun interface RepeatCallback {
    fun onRepeat(view: View)
}
