package com.design.studio.ui.editor.background

import android.os.Bundle
import app.colorpicker.ColorPickerFragment
import app.frame.FeatureFragment
import app.fragment.GradientFragment
import app.ui.imagepicker.ImagePickerFragment
import com.design.studio.model.Feature
import com.design.studio.view.BoardView
import com.logo.maker.studio.R

/**
 * The editor's Background tool: a solid colour, a gradient or a picture fills the board, the
 * [editor]. A colour set in the custom colour editor goes to the colour or gradient panel shown.
 */
class BackgroundFeatureFragment : FeatureFragment<BoardView>() {

    override fun createFeatures() = arrayListOf<Feature>().apply {
        val board = editor
        add(Feature(getString(R.string.feature_color), R.drawable.ic_color, fragment = ColorPickerFragment().apply {
            arguments = Bundle()
            colorListener = board?.backgroundControlsCallback
            secondaryListener = this@BackgroundFeatureFragment
        }))
        add(Feature(getString(R.string.feature_gradient), R.drawable.ic_color_picker, fragment = GradientFragment().apply {
            arguments = Bundle()
            backgroundCallback = board?.backgroundControlsCallback
            colorListener = this@BackgroundFeatureFragment
        }))
        add(Feature(getString(R.string.feature_image), R.drawable.ic_image_24, fragment = ImagePickerFragment().apply {
            // Not for a sticker: the picked file becomes the board's background.
            arguments = Bundle().apply { putBoolean("FOR_STICKER", false) }
            imageCallback = board?.let { BackgroundImageCallback(it) }
        }))
    }

    /** A gradient stop's colour, tapped: the custom colour editor opens on it. */
    override fun onColorChanged(color: Int) = showColor(color)

    override fun onColorSelected(color: Int) {
        when (val fragment = currentFragment) {
            is ColorPickerFragment -> fragment.selectCustomColor(color)
            is GradientFragment -> fragment.updateColor(color)
        }
    }
}
