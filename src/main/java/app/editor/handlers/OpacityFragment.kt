package app.editor.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import app.binding2.SeekBarLayoutBinding
import com.design.studio.model.sticker.StickerData
import com.design.studio.ui.editor.EditorViewModel
import helpers.AdsHelper
import listeners.OpacityListener

/**
 * Fragment that exposes a [SeekBar] to adjust the opacity of the currently selected
 * sticker. Changes are delivered to an optional [OpacityListener] as the user drags the
 * slider. The slider follows the opacity of the selected sticker and shows 100 when no
 * sticker data is available.
 */
class OpacityFragment : HiltBottomSheetFragment<SeekBarLayoutBinding>(), FragmentInjectTarget {

    var changeListener: OpacityListener? = null

    /** The same listener as [changeListener], as the feature lists name it. */
    var opacityListener: OpacityListener?
        get() = changeListener
        set(value) { changeListener = value }

    private val viewModel by activityViewModels<EditorViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is ignored, so the listener also fires when the observer below sets
                // progress to the selected sticker's opacity.
                changeListener?.onOpacityChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}

        })
        val borderAdjustingView = binding.seekbarContainer
        AdsHelper.applyWindowInsets(borderAdjustingView, true)
        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so
        // binding is never touched after that.
        viewModel.stickerData.observe(viewLifecycleOwner) { stickerView ->
            var opacity = 100
            if (stickerView != null) {
                val stickerModel: StickerData? = stickerView.data
                if(stickerModel!=null) {
                    opacity = stickerModel.opacity
                }
            }
            // Setting progress here triggers onProgressChanged, which forwards the same value back
            // through changeListener.
            binding.seekBar.progress = opacity
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SeekBarLayoutBinding {
        return SeekBarLayoutBinding.inflate(inflater, container, false)
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }
}
