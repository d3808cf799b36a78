@file:JvmName("ColorxViews")

package extensions

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.design.studio.model.Colorx

/**
 * A drawable filled with [colorx] in [shape] (GradientDrawable.RECTANGLE, OVAL, ...): a solid
 * colour for one code, otherwise a gradient of its type and orientation.
 */
fun Colorx.toDrawable(shape: Int): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.shape = shape
    when (codes.size) {
        0 -> drawable.setColor(0)
        1 -> drawable.setColor(codes[0])
        else -> {
            drawable.gradientType = gradientType
            drawable.orientation = orientation ?: GradientDrawable.Orientation.TOP_BOTTOM
            drawable.colors = codes.toIntArray()
            if (gradientType == GradientDrawable.RADIAL_GRADIENT) drawable.gradientRadius = 300f
        }
    }
    return drawable
}

/** Gives this view a background of [colorx] in [shape]; see [Colorx.toDrawable]. */
fun View.applyColorx(colorx: Colorx, shape: Int) {
    background = colorx.toDrawable(shape)
}

/** Same as [applyColorx]. */
fun View.bind(colorx: Colorx, shape: Int) = applyColorx(colorx, shape)
