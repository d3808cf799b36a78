/*
 * Shows three text alignment buttons and keeps their highlight in step with the selected sticker.
 * It reads that sticker from the activity-scoped editor view model, so it sees the same selection
 * as the other editor panels. The start and end buttons send the new gravity to textModel and then
 * move the highlight themselves.
 */
package app.editor.style

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.ui.BaseFragment
import app.dialogs.ActionClickListener
import com.design.studio.ui.editor.EditorViewModel
import app.binding2.ButtonBarBinding as FragmentAlignStyleBinding
import listeners.TextSpacingListener
import sticker.StickerTextView

class AlignStyleFragment : BaseFragment<FragmentAlignStyleBinding>() {

    /**
     * The creating fragment assigns this before the panel is shown. While it is null, a click on
     * start or end only changes the highlight.
     */
    @JvmField var textModel: TextSpacingListener? = null

    var gravity = 0
    val gravities = arrayOf(2, 1, 0)

    private val viewModel: EditorViewModel by activityViewModels()

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentAlignStyleBinding {
        return FragmentAlignStyleBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the sticker is not a StickerTextView or has no data, the highlight falls back to
        // CENTER.
        viewModel.stickerData.observe(viewLifecycleOwner) {
            val text = (it as? StickerTextView)?.data
            updateGravitySelection((text?.gravity ?: Gravity.CENTER))
        }
        with(binding) {
            startButton.setOnClickListener {
                gravity = DEFAULT_INDEX
                // CENTER_VERTICAL is added only to the gravity sent to the listener. The highlight
                // below is set from plain START, because updateGravitySelection compares exact
                // values.
                textModel?.onGravityChanged(Gravity.START or Gravity.CENTER_VERTICAL)
                updateGravitySelection(Gravity.START)
            }
            centreButton.setOnClickListener(ActionClickListener(8, this@AlignStyleFragment))
            endButton.setOnClickListener {
                // The text gets END | CENTER_VERTICAL, and the end button shows as selected.
                textModel?.onGravityChanged(Gravity.END or Gravity.CENTER_VERTICAL)
                updateGravitySelection(Gravity.END)
            }
            frameLayout.setOnClickListener {
            }
        }
    }


    /**
     * Each button is selected only when the value equals its constant exactly. At most one button
     * is lit, and a combined value such as START or CENTER_VERTICAL lights none of them.
     */
    fun updateGravitySelection(gravity: Int) {
        binding.startButton.isSelected = gravity == Gravity.START
        binding.centreButton.isSelected = gravity == Gravity.CENTER
        binding.endButton.isSelected = gravity == Gravity.END
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
