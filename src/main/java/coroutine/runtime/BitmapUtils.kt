package coroutine.runtime

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Bitmap helpers. The constructor's Int is kept as given; its one caller (DesignStudioApp) passes 1
 * and reads nothing back.
 */
class BitmapUtils(val value: Int) {

    companion object {

        /** Draws [view] as it is laid out now into a new bitmap of its size. */
        @JvmStatic
        fun fromView(view: View): Bitmap {
            val bitmap = Bitmap.createBitmap(
                view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888
            )
            view.draw(Canvas(bitmap))
            return bitmap
        }
    }
}
