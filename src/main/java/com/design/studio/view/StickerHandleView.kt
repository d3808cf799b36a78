/*
 * Lays out the guide handles around a selected sticker. Touches on its corner, edge and scale
 * handles go to one TouchDispatchListener, and touches on its rotate handle go to a
 * RotationTouchListener. The sticker property is only read here to show the current rotation. The
 * two margin properties give sticker spacing from resources.
 */
package com.design.studio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.logo.maker.studio.R
import app.binding2.PreviewBinding
import app.studio.listeners.RotationTouchListener
import app.studio.listeners.TouchDispatchListener
import sticker.BaseStickerView

class StickerHandleView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    var sticker: BaseStickerView<*>? = null
    @JvmField val binding: PreviewBinding
    fun getBinding(): PreviewBinding = binding

    init {
        // Inflates straight into this view, so the binding is bound to this view itself.
        LayoutInflater.from(context).inflate(R.layout.view_handle_guide, this)
        binding = PreviewBinding.bind(this)
        // Handle touches are passed on to the current sticker
        // through its resize listener (by the handle's id, with the size labels) or its rotate one
        val listener = TouchDispatchListener(2, this)
        // The rotate one runs through RotationTouchListener, which shows the label only while the finger is down
        val rotationListener = RotationTouchListener(this)
        val listener2 = View.OnTouchListener { view, event ->
            val handled = rotationListener.onTouch(view, event)
            // Runs after every rotate event and truncates the angle, so 45.9 shows as 45; with no
            // sticker the text is cleared.
            binding.rotationTextView.text = sticker?.rotation?.toInt()?.toString()
            handled
        }
        binding.let {
            it.topLeftButton.setOnTouchListener(listener)
            it.topRightButton.setOnTouchListener(listener)
            it.bottomLeftButton.setOnTouchListener(listener)
            it.scaleButton.setOnTouchListener(listener)
            it.leftEdgeControl.setOnTouchListener(listener)
            it.topEdgeControl.setOnTouchListener(listener)
            it.rightEdgeControl.setOnTouchListener(listener)
            it.bottomEdgeControl.setOnTouchListener(listener)
            it.rotateButton.setOnTouchListener(listener2)
        }
    }

    val stickerMargin: Float
        get() {
            // Read from resources on each access, as a pixel size.
            val dimension = context.resources.getDimension(R.dimen.sticker_margin)
            return dimension
        }

    val stickerMarginBottom: Float
        get() {
            val dimension = context.resources.getDimension(R.dimen.sticker_margin_bottom)
            return dimension
        }

    companion object {
        const val defaultValue: Int = 0
    }
}
