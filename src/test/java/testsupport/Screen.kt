package testsupport

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** An eye on the phone's screen: pixels come from what the window draws (touches: [Finger]). */
object Screen {

    /** [view] as drawn (under @GraphicsMode(NATIVE)). */
    fun drawn(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** The pixel of the window's drawing [screen] at ([x], [y]) from [view]'s top left. */
    fun pixel(screen: Bitmap, view: View, x: Int, y: Int): Int {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return screen.getPixel(at[0] + x, at[1] + y)
    }
}
