package testsupport

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf

/** A finger and an eye on the phone's screen: touches go through the window, pixels come from what it draws. */
object Screen {

    /** Touches the window at the middle of [view]: whatever lies over it there takes the touch. */
    fun tap(activity: Activity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            activity.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** [view] as drawn (under @GraphicsMode(NATIVE)). */
    fun drawn(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** The pixel of the window's drawing [screen] at ([x], [y]) from [view]'s top left. */
    fun pixel(screen: Bitmap, view: View, x: Int, y: Int): Int {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return screen.getPixel(at[0] + x, at[1] + y)
    }
}
