package utils

import android.content.res.Resources
import android.graphics.Color
import kotlin.math.roundToInt

/** Unit and colour conversions for the sticker models. */
object DIP {

    /** [dip] in whole pixels, from the system display metrics. */
    @JvmStatic
    fun dipToPx(dip: Float): Int = (dip * Resources.getSystem().displayMetrics.density).roundToInt()

    /** "#RRGGBB" or "#AARRGGBB" text as a colour int. */
    @JvmStatic
    fun parseColor(color: String): Int = Color.parseColor(color)
}
