/*
 * Builds the list of editing tools for a sticker, pairing each label and icon with a freshly
 * created panel fragment. Each panel gets the host's listener, cast to the one interface that
 * panel reports to. The color, stroke and shadow pickers also take this fragment as their
 * secondary listener. Their color picks then come back through onColorChanged, which routes them
 * by the currently shown panel.
 */
package app.editor.style

import android.os.Bundle
import app.editor.fonts.FontsFragment
import app.editor.handlers.NudgeControlsFragment
import app.editor.handlers.SkewControlsFragment
import app.editor.handlers.StickerSizeFragment
import app.editor.handlers.OpacityFragment
import com.design.studio.model.Feature
import app.colorpicker.ColorPickerFragment as ColorsFragment
import com.logo.maker.studio.R
import listeners.BackgroundCallback
import listeners.FontListener
import listeners.NudgeListener
import listeners.OpacityListener
import listeners.RotationListener
import listeners.ShadowChangeListener
import listeners.SizeListener
import listeners.StrokeChangeListener
import listeners.TextSpacingListener

class FeaturesFragment : BaseToolFragment<Any>() {

    /**
     * Uses requireContext, so it may run only while the fragment is attached. Each call creates
     * ten new panel fragments, so no panel state is shared between calls.
     */
    override fun getFeatures(): ArrayList<Feature> {
        return arrayListOf(
            Feature(requireContext().getString(R.string.feature_nudge),
                R.drawable.ic_move,
                fragment = NudgeControlsFragment().apply {
                    // A nullable cast gives null when listener is null. It throws
                    // ClassCastException when listener is set but does not implement
                    // NudgeListener, and the same holds for each cast below.
                    listener = this@FeaturesFragment.listener as NudgeListener?
                }),
            Feature(requireContext().getString(R.string.feature_size),
                R.drawable.ic_resize,
                fragment = StickerSizeFragment().apply {
                    sizeListener = this@FeaturesFragment.listener as SizeListener?
                }),
            Feature(requireContext().getString(R.string.feature_rotation),
                R.drawable.ic_rotate_right_24,
                fragment = SkewControlsFragment().apply {
                    presenter = this@FeaturesFragment.listener as RotationListener?
                }),
            Feature(requireContext().getString(R.string.feature_font),
                R.drawable.ic_font,
                fragment = FontsFragment().apply {
                    arguments = Bundle()
                    fontSelectionListener = this@FeaturesFragment.listener as FontListener?
                }),
            Feature(requireContext().getString(R.string.feature_color),
                R.drawable.ic_color,
                fragment = ColorsFragment().apply {
					// Sets the same KEY_ENABLE_TRANSPARENT flag as the picker embedded in
					// TextShadowFragment.
					arguments = Bundle().apply { putBoolean("KEY_ENABLE_TRANSPARENT", true) }
                    colorListener = this@FeaturesFragment.listener as BackgroundCallback?
                    secondaryListener = this@FeaturesFragment
                }),
            Feature(requireContext().getString(R.string.feature_stroke),
                R.drawable.ic_stroke,
                fragment = StrokeFragment().apply {
                    // StrokeFragment exposes its own colorPicker, so that picker's choices reach
                    // onColorChanged and are applied to the stroke there.
                    strokeListener = this@FeaturesFragment.listener as StrokeChangeListener?
                    colorPicker.secondaryListener = this@FeaturesFragment
                }),
            Feature(requireContext().getString(R.string.feature_shadow),
                R.drawable.ic_shadow,
                fragment = TextShadowFragment().apply {
                    // colorsFragment exists from the moment TextShadowFragment is constructed,
                    // which lets this be wired before its view is created.
                    shadowListener = this@FeaturesFragment.listener as ShadowChangeListener?
                    colorsFragment.secondaryListener = this@FeaturesFragment
                }),
            Feature(requireContext().getString(R.string.control_opacity),
                R.drawable.ic_opacity,
                fragment = OpacityFragment().apply {
                    opacityListener = this@FeaturesFragment.listener as OpacityListener?
                }),
            Feature(requireContext().getString(R.string.feature_style),
                R.drawable.ic_text_style,
                fragment = AlignStyleFragment().apply {
                    // Both the style panel and the spacing panel report through
                    // TextSpacingListener, so the host's listener must implement it for either to
                    // work.
                    textModel = this@FeaturesFragment.listener as TextSpacingListener?
                }),
            Feature(requireContext().getString(R.string.feature_spacing),
                R.drawable.ic_spacing,
                fragment = TextSpacingFragment().apply {
                    spacingListener = this@FeaturesFragment.listener as TextSpacingListener?
                }))
    }

    /**
     * The same color is handled differently by panel. The plain color panel only marks it as its
     * custom selection. The stroke and shadow panels write it into their current object and
     * forward that object, so the other stroke or shadow settings go with it. For any other panel
     * the color is dropped.
     */
    override fun onColorChanged(color: Int) {
        currentFragment.apply {
            when (this) {
                is ColorsFragment -> {
                    this.selectCustomColor(color)
                }
                is StrokeFragment -> {
                    stroke.color = color
                    strokeListener?.onStrokeChanged(stroke)
                }
                is TextShadowFragment -> {
                    shadow.color = color
                    shadowListener?.onShadowChanged(shadow)
                }
            }
        }
    }

}
