/*
 * Draws an HSV picker and turns touches into colours. hsv and alphaValue hold the whole state, and
 * the color getter rebuilds the ARGB value from them. Every change goes through setColor or
 * moveTo. onSizeChanged lays out the square and hue bar; until it has run, updateSquareShader and
 * onDraw do nothing because the square is still empty. A drag picks its target on ACTION_DOWN.
 * Each later move rewrites saturation/value or hue, redraws, and calls dispatchColor, which hands
 * listeners a copy of hsv.
 */
package com.android.kit.colorpicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.min

/**
 * An HSV colour picker: a saturation/value square with a vertical hue bar at its right. Dragging
 * in either part changes the colour and reports it through [onColorChanged] as (rgb, hsv, color).
 */
class ColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Called with the red/green/blue components, the hue/saturation/value and the ARGB colour. */
    var onColorChanged: ((IntArray, FloatArray, Int) -> Unit)? = null

    /**
     * Hue is in degrees, and saturation and value are in 0..1, so the picker starts at pure red.
     * Alpha is kept apart because the HSV array has no alpha channel, so a picked colour keeps the
     * alpha last given to setColor.
     */
    private val hsv = floatArrayOf(0f, 1f, 1f)
    private var alphaValue = 255

    private val density = resources.displayMetrics.density
    /**
     * Sizes are in dp scaled to px. At density 2 the bar is 48 px wide, it sits 16 px from the
     * square, and markers have a 12 px radius.
     */
    private val hueBarWidth = 24 * density
    private val spacing = 8 * density
    private val markerRadius = 6 * density

    private val squareRect = RectF()
    private val hueRect = RectF()
    private val squarePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val huePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.WHITE
    }
    private val markerShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * density
        color = 0x66000000
    }

    /** 0 = nothing, 1 = the square, 2 = the hue bar; chosen when a touch starts. */
    private var touchTarget = 0

    /** The current colour (ARGB). Setting it does not notify [onColorChanged]; see [setColor]. */
    var color: Int
        get() = Color.HSVToColor(alphaValue, hsv)
        set(value) = setColor(value, false)

    /** Shows [color]; with [notify] the change is reported as if the user had picked it. */
    fun setColor(color: Int, notify: Boolean) {
        // The square shader must be rebuilt after hsv is overwritten in place, because its
        // right-hand colour depends on the hue.
        alphaValue = Color.alpha(color)
        Color.colorToHSV(color, hsv)
        updateSquareShader()
        invalidate()
        if (notify) dispatchColor()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // At most a sixth of the screen's height, so the board above the tool panel stays in view.
        val desiredHeight = min(200 * density, resources.displayMetrics.heightPixels / 6f).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(width, resolveSize(desiredHeight, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Both areas are inset by markerRadius so a marker at an edge is drawn whole. For example,
        // at density 2 with width 600 and padding 16: right = 600 - 16 - 12 = 572, the hue bar
        // spans 524..572, and the square ends at 508.
        val top = paddingTop + markerRadius
        val bottom = h - paddingBottom - markerRadius
        val right = w - paddingRight - markerRadius
        hueRect.set(right - hueBarWidth, top, right, bottom)
        squareRect.set(paddingLeft + markerRadius, top, hueRect.left - spacing, bottom)
        // Seven stops run from hue 0 to 360 in 60-degree steps, top to bottom, which matches how
        // moveTo and onDraw map y to hue. The last stop wraps back to red.
        huePaint.shader = LinearGradient(
            0f, hueRect.top, 0f, hueRect.bottom,
            IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f % 360f, 1f, 1f)) }.also {
                it[6] = Color.RED
            },
            null, Shader.TileMode.CLAMP
        )
        updateSquareShader()
    }

    private fun updateSquareShader() {
        if (squareRect.width() <= 0f || squareRect.height() <= 0f) return
        val hueColor = Color.HSVToColor(floatArrayOf(hsv[0], 1f, 1f))
        // White at the left fades to the full hue at the right (saturation). This is multiplied by
        // white at the top fading to black at the bottom (value), so the top-right corner is the
        // pure hue and the bottom edge is black.
        val saturation = LinearGradient(
            squareRect.left, 0f, squareRect.right, 0f, Color.WHITE, hueColor, Shader.TileMode.CLAMP
        )
        val value = LinearGradient(
            0f, squareRect.top, 0f, squareRect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP
        )
        squarePaint.shader = ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (squareRect.width() <= 0f) return
        canvas.drawRect(squareRect, squarePaint)
        canvas.drawRect(hueRect, huePaint)
        // Marker on the square at (saturation, 1 - value)
        val x = squareRect.left + hsv[1] * squareRect.width()
        val y = squareRect.top + (1f - hsv[2]) * squareRect.height()
        canvas.drawCircle(x, y, markerRadius, markerShadowPaint)
        canvas.drawCircle(x, y, markerRadius, markerPaint)
        // Marker on the hue bar
        val hueY = hueRect.top + hsv[0] / 360f * hueRect.height()
        // The band is 2 dp wider than the bar on each side, with the shadow drawn under the white
        // stroke, as for the square's marker.
        canvas.drawRect(hueRect.left - 2 * density, hueY - 2 * density, hueRect.right + 2 * density, hueY + 2 * density, markerShadowPaint)
        canvas.drawRect(hueRect.left - 2 * density, hueY - 2 * density, hueRect.right + 2 * density, hueY + 2 * density, markerPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Any touch to the right of the middle of the gap goes to the hue bar; with the
                // numbers above, x >= 516 picks the bar. A drag keeps its target even if it leaves
                // that area.
                touchTarget = when {
                    event.x >= hueRect.left - spacing / 2 -> 2
                    else -> 1
                }
                // This keeps a scrolling parent from taking over the drag; the hold is released on
                // up or cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
                moveTo(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The final position is still applied. Then the target is cleared, so moves
                // without a new ACTION_DOWN change nothing.
                moveTo(event.x, event.y)
                touchTarget = 0
                parent?.requestDisallowInterceptTouchEvent(false)
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun moveTo(x: Float, y: Float) {
        when (touchTarget) {
            1 -> {
                // Positions outside the square are clamped, so dragging past an edge pins
                // saturation or value at 0 or 1.
                hsv[1] = ((x - squareRect.left) / squareRect.width()).coerceIn(0f, 1f)
                hsv[2] = 1f - ((y - squareRect.top) / squareRect.height()).coerceIn(0f, 1f)
            }
            2 -> {
                // y maps linearly onto 0..360, so halfway down gives 180. The cap just below 360
                // keeps the hue in the range colorToHSV returns, so the marker stays at the
                // bottom.
                hsv[0] = min(359.99f, max(0f, (y - hueRect.top) / hueRect.height() * 360f))
                updateSquareShader()
            }
            else -> return
        }
        invalidate()
        dispatchColor()
    }

    private fun dispatchColor() {
        // This reads the color property, that is, the current alpha combined with hsv.
        val color = color
        onColorChanged?.invoke(
            intArrayOf(Color.red(color), Color.green(color), Color.blue(color)),
            hsv.copyOf(),
            color
        )
    }
}
