/*
 * Turns a scroll position in a practically endless list of tick tiles into a decimal value.
 * Positions are counted from a center index and divided by a divisor of 10, so the list starts in
 * the middle and can scroll both ways. The label follows the selected position while scrolling.
 * When scrolling stops, the position is stored in currentValue and both callbacks receive the
 * value and scaleStep. resetValue and setPercentage move the list and the label from outside.
 */
package com.design.studio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.logo.maker.studio.R
import app.binding2.PlaceholderFrameBinding
import app.binding2.ScalerViewBinding
import app.studio.listeners.TouchDispatchListener
import extensions.dpToPx
import extensions.loge
import utils.UtilsExt

class ScalerView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    val binding: ScalerViewBinding
    var initialValue: Int = 0
    private var divisor: Float = 10f
    /**
     * Half of Integer.MAX_VALUE, the adapter's item count, so there is room on both sides of zero.
     */
    private val centerValue = 1073741823
    var currentValue = centerValue
    /**
     * Passed to both callbacks as a float along with the value.
     */
    var scaleStep = 1
    var onScaleChanged: ((Float, Float) -> Unit)? = null
    /** Called where the list stops with the scaler's value first, then scaleStep. */
    var onValueChanged: ((Float, Float) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_scaler, this, false)
        addView(view)
        binding = ScalerViewBinding.bind(view)
        // Steps the scale while one of the two buttons is pressed
        val touchListener = View.OnTouchListener { button, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                currentValue += if (button == binding.negativeButton) -scaleStep else scaleStep
                binding.recyclerView.scrollToPosition(currentValue)
            }
            false
        }
        binding.scalerTextView.text = initialValue.toString()
        binding.recyclerView.apply {
            adapter = ScalerAdapter()
            scrollToPosition(currentValue)
            // At the center position the label shows 0.0, since toScaledValue(centerValue) is
            // zero.
            binding.scalerTextView.text = toScaledValue(currentValue).toString()
            setPadding(0, 0, 0, 0)
            onSelectionChanged = { position: Int ->
                binding.scalerTextView.text = UtilsExt.formatDecimals(1, toScaledValue(position))
            }
            // The argument order differs: onScaleChanged gets scaleStep first and the value
            // second.
            onScrollStopped = { position: Int ->
                currentValue = position
                onScaleChanged?.invoke(scaleStep.toFloat(), toScaledValue(position))
                onValueChanged?.invoke(toScaledValue(position), scaleStep.toFloat())
            }
        }

        binding.negativeButton.setOnTouchListener(TouchDispatchListener(1, this))
        binding.positiveButton.setOnTouchListener(TouchDispatchListener(1, this))
        // Empty click listeners still mark both buttons clickable.
        binding.negativeButton.setOnClickListener { }
        binding.positiveButton.setOnClickListener { }
    }

    /**
     * For example, position centerValue + 15 gives 15 / 10 = 1.5, and centerValue - 3 gives -0.3.
     */
    fun toScaledValue(value: Int): Float {
        val modifiedValue = value - centerValue
        loge("Divisor:${divisor}", this)
        return modifiedValue / divisor
    }

    fun resetValue() {
        currentValue = centerValue
        binding.recyclerView.scrollToPosition(currentValue)
        val value = UtilsExt.formatDecimals(1, toScaledValue(centerValue))
        binding.scalerTextView.text = value.toString()
    }

    fun setPercentage(percentage: Float) {
        // Maps the value back to a position. For example, 2.57 becomes centerValue + 25 and is
        // shown as 2.5, because toInt truncates toward zero.
        currentValue = absoluteValue(percentage)
        binding.recyclerView.scrollToPosition(currentValue)
        binding.scalerTextView.text = UtilsExt.formatDecimals(1, toScaledValue(currentValue))
    }

    private fun absoluteValue(percentage: Float): Int {
        return centerValue + (percentage * divisor).toInt()
    }

    class ScalerAdapter : RecyclerView.Adapter<ScalerAdapter.ScalerHolder>() {

        override fun getItemCount(): Int {
            // Lets the list scroll without reaching an end in practice; rows hold no data, only
            // spacing.
            return Integer.MAX_VALUE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScalerHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_scaler, parent, false)
            val binding = PlaceholderFrameBinding.bind(view)
            return ScalerHolder(binding)
        }

        override fun onBindViewHolder(holder: ScalerHolder, position: Int) {
            val frame = holder.binding.placeHolder
            val frameLayout = frame.layoutParams as FrameLayout.LayoutParams
            val halfHorizontal = 4.dpToPx().toInt()
            val halfVertical = 8.dpToPx().toInt()
            val fullVertical = 12.dpToPx().toInt()
            // Every second tile is shorter
            if (holder.bindingAdapterPosition % 2 == 0) {
                frameLayout.setMargins(halfHorizontal, fullVertical, halfHorizontal, fullVertical)
            } else {
                frameLayout.setMargins(halfHorizontal, halfVertical, halfHorizontal, halfVertical)
            }
            // Reassigning the params makes the view apply the new margins.
            frame.layoutParams = frameLayout
        }

        class ScalerHolder(val binding: PlaceholderFrameBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        const val defaultValue = 0
    }
}
