/*
 * An image view that, once aspectRatio is set, lets the superclass measure normally and then
 * forces the measured height to the measured width times that ratio.
 */
package com.design.studio.ui.images.unsplashpack.presentation

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // Height-to-width ratio; -1.0 keeps the default measurement.
    var aspectRatio = -1.0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (aspectRatio == -1.0)
            return

        val width = measuredWidth
        // For example, width 400 with ratio 0.75 gives height 300, and toInt truncates any
        // fraction.
        val height = (width * aspectRatio).toInt()

        if (height != measuredHeight) {
            setMeasuredDimension(width, height)
        }
    }
}
