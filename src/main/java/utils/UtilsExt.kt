package utils

import com.logo.maker.studio.R
import extensions.formatDecimal

/** Number formatting and the RoundButton view's attributes. */
object UtilsExt {

    /**
     * The RoundButton attributes, in the order the view reads them: drawable, padding, tint
     * when selected, selected colour.
     */
    val roundButtonAttrs: IntArray
        get() = R.styleable.RoundButton

    /** [value] with [decimals] digits after the point, e.g. formatDecimals(1, 1.25f) = "1.3". */
    @JvmStatic
    fun formatDecimals(decimals: Int, value: Float): String = formatDecimal(decimals, value)
}
