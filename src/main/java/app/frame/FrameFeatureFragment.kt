/*
 * Builds the two tabs of the frame feature: a stock frame picker and the frame controls. Both
 * child fragments receive their listeners only when createFeatures runs. So callbacks and editor
 * must be set on this fragment before that, and later changes do not reach those children. A
 * colour pick is forwarded to the parent fragment when it is a colour picker or a gradient
 * fragment, and is ignored otherwise.
 */
package app.frame

import android.os.Bundle
import app.ui.base2.StockFrameFragment
import com.design.studio.model.Feature
import app.colorpicker.ColorPickerFragment as ColorsFragment
import app.fragment.GradientFragment
import com.logo.maker.studio.R
import controls.FrameControlsListener as FrameEditor
import listeners.FrameDownloadListener as FrameSelectionListener

class FrameFeatureFragment() : FeatureFragment<FrameEditor>() {
    var callbacks: FrameSelectionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getInt("ARG_LAYOUT_TYPE")
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        editor = null
    }
    override fun onColorSelected(color: Int) {

        when (val fg = parentFragment) {
            is ColorsFragment -> {
                fg.selectCustomColor(color)
            }

            is GradientFragment -> {
                fg.updateColor(color)
            }

            else -> {

            }
        }
    }

    override fun createFeatures() = arrayListOf<Feature>().apply {
        var assetName = getString(R.string.action_frame)


        var fg = StockFrameFragment().also {
            it.arguments = Bundle().apply {
                putInt("ORIENTATION", 0)
            }
            // The picker's listener is set only when callbacks is non-null; otherwise the picker
            // keeps its own.
            callbacks?.let { it1 -> it.frameSelectionListener = it1 }

        }
        add(
            Feature(
                title = assetName,
                icon = R.drawable.ic_frame_24,
                fragment = fg,
            )
        )


        assetName = getString(R.string.feature_nudge)
        add(
            Feature(
                title = assetName,
                icon = R.drawable.ic_nudge,
                fragment = FrameControlsFragment().apply {
                    // This copies the current reference, so a later change to editor on this
                    // fragment does not update these controls.
                    editor = this@FrameFeatureFragment.editor

                },
            )
        )


    }
}
