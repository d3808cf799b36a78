/*
 * Edits the letter spacing and line spacing of the selected text sticker with two scale views and
 * reports each change to spacingListener. Horizontal scale values are divided by 100 before they
 * are stored and reported; vertical values pass through unchanged. When stickerData emits a
 * StickerTextView, the fragment reads the spacing from its StickerTextData and moves both scales
 * to match.
 */
package app.editor.style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseFragment
import app.base.ui.DispatchObserver
import app.binding2.ScalerPairBinding as FragmentTextSpacingBinding
import app.ui.adapter.ColorAdapter
import com.design.studio.model.sticker.StickerTextData
import com.design.studio.ui.editor.EditorViewModel
import com.logo.maker.studio.R
import listeners.TextSpacingListener
import sticker.StickerTextView

class TextSpacingFragment: BaseFragment<ViewBinding>() {

    companion object {
        const val ZERO_VALUE = 0
    }

    private val viewModel4 by activityViewModels<EditorViewModel>()
    /**
     * While null, scale moves still update the stored fields but nothing is reported.
     */
    var spacingListener: TextSpacingListener? = null
    /**
     * Kept in the units sent to the listener, so characterSpacing is one hundredth of the
     * horizontal scale value.
     */
    var lineSpacing = 0.0f
    var characterSpacing = 0.0f

    private val categoryAdapter by lazy {
        ColorAdapter().apply {
            items = (listOf(getString(R.string.category_horizontal),
                getString(R.string.category_vertical)))
        }
    }

    override fun inflateBinding(inflate: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentTextSpacingBinding.inflate(inflate, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Example: a horizontal value of 150 is stored and reported as 1.5; the second lambda
        // argument is ignored.
        requireBinding<FragmentTextSpacingBinding>().horizontalScaleView.onValueChanged = { i: Float, i2: Float ->
            characterSpacing = (i / 100)
            spacingListener?.onCharacterSpacingChanged(characterSpacing)
        }

        // Line spacing keeps the raw scale value, with no scaling.
        requireBinding<FragmentTextSpacingBinding>().verticalScaleView.onValueChanged = { i: Float, i2: Float ->
            lineSpacing = i
            spacingListener?.onLineSpacingChanged(i)
        }

        viewModel4.stickerData.observe(viewLifecycleOwner, DispatchObserver({
            val stickerTextView = it as? StickerTextView
            if (stickerTextView != null) {
                // Null sticker data resets both spacings to 0 before the scales are updated.
                val data = stickerTextView.data as StickerTextData?
                lineSpacing = data?.lineSpacing ?: 0f
                characterSpacing = data?.characterSpacing ?: 0f
                // Line spacing is set on its scale directly; character spacing is multiplied by 100
                // to undo the division applied when it was stored.
                requireBinding<FragmentTextSpacingBinding>().verticalScaleView.setPercentage(lineSpacing)
                requireBinding<FragmentTextSpacingBinding>().horizontalScaleView.setPercentage(characterSpacing * 100)
            }
        }, 10))
    }
}
