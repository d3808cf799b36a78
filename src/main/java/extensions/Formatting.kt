@file:JvmName("Formatting")

package extensions

import java.util.Locale

/** This number with one decimal, e.g. 12.5 (used for download percentages). */
fun Float.format(): String = formatDecimal(1, this)

/** [value] with one decimal; see [Float.format]. */
@JvmName("formatValue")
fun format(value: Float): String = value.format()

/** This number with one decimal; see [Float.format]. */
fun Float.formatted(): String = format()

/** [value] with [decimals] digits after the point, e.g. formatDecimal(1, 12.345f) = "12.3". */
fun formatDecimal(decimals: Int, value: Float): String =
    String.format(Locale.US, "%.${decimals.coerceAtLeast(0)}f", value)
