/*
 * Paints a checkerboard over its whole bounds. The light colour first fills everything, then dark
 * squares are laid on every other cell, shifted by one cell on alternate rows. The drawable's
 * alpha scales each colour's own alpha.
 */
package app.common

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * The checkerboard drawn behind transparent colours: squares alternating [lightColor] and
 * [darkColor], [boxCount] squares across the shorter side of the bounds.
 */
class CheckerboardDrawable(
    private val lightColor: Int,
    private val darkColor: Int,
    private val boxCount: Int
) : Drawable() {

    private val paint = Paint()
    private var alphaValue = 255

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty) return
        val count = boxCount.coerceAtLeast(1)
        // Squares are sized from the shorter side. Bounds of 100×60 with boxCount 6 give 10 px
        // squares, so 6 rows of 10 cells; a count of 0 or less is treated as 1.
        val size = minOf(bounds.width(), bounds.height()).toFloat() / count
        if (size <= 0f) return
        paint.color = lightColor
        // Both alphas combine: a colour alpha of 255 with setAlpha(128) gives 255*128/255 = 128.
        paint.alpha = Color.alpha(lightColor) * alphaValue / 255
        canvas.drawRect(bounds, paint)
        paint.color = darkColor
        paint.alpha = Color.alpha(darkColor) * alphaValue / 255
        var row = 0
        var top = bounds.top.toFloat()
        while (top < bounds.bottom) {
            // Even rows start their dark squares one cell in (x = 10, 30, 50…), and odd rows start
            // at the left edge.
            var left = bounds.left.toFloat() + if (row % 2 == 0) size else 0f
            while (left < bounds.right) {
                // minOf clips the last squares in a row or column to the bounds.
                canvas.drawRect(left, top, minOf(left + size, bounds.right.toFloat()), minOf(top + size, bounds.bottom.toFloat()), paint)
                left += size * 2
            }
            top += size
            row++
        }
    }

    override fun setAlpha(alpha: Int) {
        alphaValue = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
