/*
 * Builds the tool list for the sticker selected in the editor and sends picked colours back into
 * the colour tool. getFeatures always adds the nudge, size and opacity tools. It adds the colour
 * tool only for vector SVG, logo or decor stickers, and the scale tool only for image stickers.
 * Each tool fragment receives the host callback cast to the listener type it needs.
 * onColorSelected writes a picked colour into the active VectorColorsFragment's selected slot and
 * notifies the editor.
 */
package app.stickers.collection

import listeners.ColorPickerListener
import callbacks.EditorCallback
import listeners.OpacityListener
import listeners.SizeListener
import app.colorpicker.VectorColorsFragment
import com.design.studio.model.Feature
import com.design.studio.ui.editor.common.model.entity.ContentType
import com.logo.maker.studio.R
import app.editor.handlers.NudgeControlsFragment
import app.editor.handlers.OpacityFragment
import app.editor.handlers.StickerSizeFragment
import app.ui.imagepicker.ImageScaleFragment
import controls.ImageDataProvider
import sticker.StickerDecorView
import sticker.StickerImageView
import sticker.StickerLogoView
import sticker.StickerSvgView
import java.util.ArrayList

class StickerFeatureListFragment : BaseFeatureListFragment<Any>() {
    override fun getFeatures(): ArrayList<Feature> {
        // The order of the adds sets the tool order: nudge, size, optional colour, optional scale,
        // opacity.
        val featureList = ArrayList<Feature>()
        val context = requireContext()
        // callback must implement ColorPickerListener, SizeListener and OpacityListener, plus
        // EditorCallback or ImageDataProvider when the matching optional tool is added; a missing
        // interface throws ClassCastException while the list is built.
        var nudgeListener = callback as ColorPickerListener

        featureList.add(Feature(context.getString(R.string.feature_nudge), R.drawable.ic_move, fragment = NudgeControlsFragment().apply {
            listener = nudgeListener
        }))

        val sizeListener = callback as SizeListener
        featureList.add(Feature(context.getString(R.string.feature_size), R.drawable.ic_resize, fragment = StickerSizeFragment().apply {
            this.sizeListener = sizeListener
        }))

        val viewModel = editorViewModel.value
        // The class check on each view picks which data object holds the type. A non-vector type,
        // or any other view class, leaves the colour tool out. For example, a StickerLogoView
        // whose logo type equals ContentType.VECTOR.id gets the tool, while an image-type
        // StickerSvgView does not.
        val shouldDisplayColorPicker =
            (viewModel.stickerData.value is StickerSvgView &&
                (viewModel.stickerData.value as StickerSvgView).data.sticker.type == ContentType.VECTOR.id) ||
            (viewModel.stickerData.value is StickerLogoView &&
                (viewModel.stickerData.value as StickerLogoView).data.logo.type == ContentType.VECTOR.id) ||
            (viewModel.stickerData.value is StickerDecorView &&
                (viewModel.stickerData.value as StickerDecorView).data.decor.type == ContentType.VECTOR.id)

        if (shouldDisplayColorPicker) {
            val colorCallback = callback as EditorCallback
            featureList.add(Feature(context.getString(R.string.feature_color), R.drawable.ic_color, fragment = VectorColorsFragment().apply {
                editorCallback = colorCallback
                // The colour tool reports picks to this fragment, which handles them in
                // onColorSelected.
                colorListener = this@StickerFeatureListFragment
            }))
        }

        // An image sticker also gets its scale tool: fit centre, fit XY or centre crop.
        if (viewModel.stickerData.value is StickerImageView) {
            val imageCallback = callback as ImageDataProvider
            featureList.add(Feature(context.getString(R.string.feature_scale), R.drawable.ic_picture_24, fragment = ImageScaleFragment().apply {
                imageDataProvider = imageCallback
            }))
        }

        val opacityCallback = callback as OpacityListener
        featureList.add(Feature(context.getString(R.string.control_opacity), R.drawable.ic_opacity, fragment = OpacityFragment().apply {
            opacityListener = opacityCallback
        }))

        return featureList
    }

    override fun onColorSelected(color: Int) {
        val currentFragment = currentFragment
        if (currentFragment is VectorColorsFragment) {
            // An out-of-range selectedIndex drops the pick. Otherwise the colour is written to
            // both colorValues and colorMap under the matching key, so the two stay in step before
            // the editor callback and the row refresh run.
            if (currentFragment.selectedIndex < currentFragment.colorValues.size) {
                currentFragment.colorValues[currentFragment.selectedIndex] = color
                val key = currentFragment.colorKeys[currentFragment.selectedIndex]
                currentFragment.colorMap[key] = color
                currentFragment.editorCallback?.onColorChanged(key, color)
                currentFragment.adapter.notifyItemChanged(currentFragment.selectedIndex)
            }
        }
    }
}
