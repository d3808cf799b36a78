package testsupport

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** A finger on the activity's window: touches go to the decor view at screen points, so what covers a view takes them. */
object Finger {

    private var down = 0L

    private fun touch(activity: Activity, action: Int, x: Float, y: Float) {
        if (action == MotionEvent.ACTION_DOWN) down = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
    }

    private fun centre(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
        .let { floatArrayOf(it[0] + view.width / 2f, it[1] + view.height / 2f) }

    /** Taps the window where [view]'s centre is, then lets 400 ms pass. */
    fun tap(activity: Activity, view: View) {
        val (x, y) = centre(view)
        touch(activity, MotionEvent.ACTION_DOWN, x, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        touch(activity, MotionEvent.ACTION_UP, x, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** Drags slowly from [view]'s centre by [dx] (no fling), lifts, and lets 1 s pass. */
    fun drag(activity: Activity, view: View, dx: Float) {
        val (x, y) = centre(view)
        touch(activity, MotionEvent.ACTION_DOWN, x, y)
        for (i in 1..20) {
            SystemClock.sleep(50)
            touch(activity, MotionEvent.ACTION_MOVE, x + dx * i / 20, y)
        }
        SystemClock.sleep(300)
        touch(activity, MotionEvent.ACTION_UP, x + dx, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
    }
}
