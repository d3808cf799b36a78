/*
 * Shows a scaler for sticker size. It shares the editor view model with its host activity, starts
 * the scaler from the current sticker's width, passes each scale change to sizeListener, and loads
 * a banner ad into its root layout.
 */
package app.editor.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.base.BaseBindingFragment
import callbacks.BoardBackgroundSizeListener
import com.design.studio.ui.editor.EditorViewModel
import app.binding2.ScalerBindingBase as FragmentStickerSizeBinding
import helpers.AdsHelper

class StickerSizeFragment : BaseBindingFragment<FragmentStickerSizeBinding>() {

    /**
     * The view model is scoped to the activity, so this reads the same stickerData the editor
     * sets.
     */
    private val viewModel: EditorViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * While this is null, scale changes are dropped.
     */
    var sizeListener: BoardBackgroundSizeListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no sticker data, the scaler's initial value stays as it was.
        viewModel.stickerData.value?.apply {
            this@StickerSizeFragment.binding.scalerView.initialValue = width.toInt()
        }
        binding.scalerView.resetValue()
        // Both scale values are passed to the listener in the order the scaler gives them.
        binding.scalerView.onScaleChanged = { first, second ->
            sizeListener?.onSizeChanged(first, second)
        }
        binding.rootLayout.apply {
            AdsHelper.loadBannerAd(this, true)
        }

        // Each later change to stickerData resets the scaler without updating its initialValue.
        viewModel.stickerData.observe(viewLifecycleOwner, Observer {
            binding.scalerView.resetValue()
        })

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStickerSizeBinding {
        return FragmentStickerSizeBinding.inflate(inflater, container, false)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
