/*
 * Edits the outer shadow of the selected text sticker. Its tabs switch between the shadow tools
 * and an embedded color picker. The radius seek bar, the joystick offset and the picked color each
 * change one field of the shared shadow object and send the whole object to shadowListener.
 * Whenever the editor's selected text sticker changes, it reloads shadow from that sticker and
 * moves the seek bar to match.
 */
package app.editor.style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.ui.BaseFragment
import app.ui.adapter.ColorAdapter
import com.design.studio.model.Colorx
import com.design.studio.model.Shadow
import app.colorpicker.ColorPickerFragment as ColorsFragment
import com.design.studio.ui.editor.EditorViewModel
import com.logo.maker.studio.R
import app.binding2.ToolPanelBaseBinding as FragmentTextShadowBinding
import extensions.onProgressChanged
import listeners.BackgroundCallback
import listeners.ShadowChangeListener
import extensions.log
import sticker.StickerTextView

class TextShadowFragment : BaseFragment<FragmentTextShadowBinding>(),
    BackgroundCallback {

    private val viewModel: EditorViewModel by activityViewModels()

    private val categoryAdapter by lazy {
        ColorAdapter().apply {
            items = (listOf(getString(R.string.category_style), getString(R.string.category_color)))
        }
    }

    var shadowListener: ShadowChangeListener? = null

    /**
     * Each handler below changes this one object and passes it to the listener. It is replaced by
     * the observer on selection, and outside code may change its color.
     */
    var shadow = Shadow()

    /**
     * Created along with the fragment, so owners can set its secondaryListener before any view
     * exists.
     */
    val colorsFragment = ColorsFragment().apply {
		arguments = Bundle().apply { putBoolean("KEY_ENABLE_TRANSPARENT", true) }
        colorListener = this@TextShadowFragment
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentTextShadowBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        replaceFragment(R.id.colorsFrame, colorsFragment, false)

        binding.pickerView.adapter = categoryAdapter
        // The first tab shows the shadow tools, the other one the color panel
        binding.pickerView.onItemSelected = {
            if (it == 0) {
                binding.toolsLayout.visibility = View.VISIBLE; binding.panelLayout.visibility =
                View.GONE
            } else {
                binding.toolsLayout.visibility = View.GONE; binding.panelLayout.visibility =
                View.VISIBLE
            }
            colorsFragment.setDropEyeVisible(false)
        }

        binding.radiusSeekBar.onProgressChanged { progress, fromUser ->
            if (fromUser) {
                // The mapping is (progress + 1) / 3. For example, progress 5 gives a radius of
                // 2.0, and progress 0 gives about 0.33.
                shadow.radius = (progress + 1.0f) / 3f
                shadowListener?.onShadowChanged(shadow)
            }
        }

        // The offset is scaled down by 2.5, so a joystick value of 10 becomes a shift of 4.0.
        binding.joystickView.onMoveListener = { intX, intY ->
            shadow.dx = intX / 2.5f
            shadow.dy = intY / 2.5f
            "dx:$intX dy:$intY".log(this)
            shadowListener?.onShadowChanged(shadow)
        }

        viewModel.stickerData.observe(viewLifecycleOwner) { sticker ->
            val textSticker = sticker as? StickerTextView
            if (textSticker != null) {
                // A text sticker with no outer shadow gets a new default Shadow. Other sticker
                // types leave the current shadow unchanged.
                shadow = textSticker.outerShadow ?: Shadow()
                // This reverses the radius formula: radius 2.0 gives round(6 − 1) = 5. A change
                // that is not from the user is ignored by the seek bar handler.
                binding.radiusSeekBar.progress = Math.round(shadow.radius * 3f - 1f)
            }
        }
    }

    /**
     * Only the first component of the Colorx is used as the shadow color.
     */
    override fun onColorSelected(color: Colorx) {
        shadow.color = color.first
        shadowListener?.onShadowChanged(shadow)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

}
