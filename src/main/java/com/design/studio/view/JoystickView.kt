package com.design.studio.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A round pad with a knob the user drags; each move reports the knob's offset from the centre in
 * percent of the pad's radius (x to the right, y downwards, each -100..100) to [onMoveListener].
 * The knob stays where it is released, so the pad also shows the current offset.
 */
class JoystickView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var onMoveListener: ((x: Int, y: Int) -> Unit)? = null

    private val basePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(40, 0, 0, 0) }
    private val knobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    // Knob offset from the centre, in percent of the radius.
    private var knobX = 0f
    private var knobY = 0f

    private val knobRadius get() = min(width, height) / 6f
    private val radius get() = min(width, height) / 2f - knobRadius

    /** Moves the knob to an offset (percent of the radius) without reporting it. */
    fun setPosition(x: Int, y: Int) {
        knobX = x.toFloat().coerceIn(-100f, 100f)
        knobY = y.toFloat().coerceIn(-100f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawCircle(cx, cy, min(width, height) / 2f, basePaint)
        canvas.drawCircle(cx + knobX / 100f * radius, cy + knobY / 100f * radius, knobRadius, knobPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || radius <= 0f) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                var dx = event.x - width / 2f
                var dy = event.y - height / 2f
                // Kept inside the pad: a finger outside it moves the knob along the rim.
                val distance = hypot(dx, dy)
                if (distance > radius) {
                    dx = dx / distance * radius
                    dy = dy / distance * radius
                }
                knobX = dx / radius * 100f
                knobY = dy / radius * 100f
                invalidate()
                onMoveListener?.invoke(knobX.roundToInt(), knobY.roundToInt())
                return true
            }
            MotionEvent.ACTION_UP -> {
                performClick()
                return true
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
