@file:JvmName("Shapes")

package extensions

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import sticker.DrawableData

/** The shape [data] describes: its fill, stroke, corner radii and alpha. */
fun DrawableData.toDrawable(): GradientDrawable {
    val drawable = color.toDrawable(shape)
    drawable.setStroke(strokeWidth, strokeColor)
    if (radii.size >= 8) drawable.cornerRadii = radii
    drawable.alpha = alpha
    return drawable
}

/** Shows the shape [data] describes in this view. */
fun ImageView.renderDrawable(data: DrawableData) {
    setImageDrawable(data.toDrawable())
}

/** Same as [renderDrawable]. */
fun ImageView.loadDrawable(data: DrawableData) = renderDrawable(data)

/** Same as [renderDrawable]. */
fun ImageView.renderShape(data: DrawableData) = renderDrawable(data)
