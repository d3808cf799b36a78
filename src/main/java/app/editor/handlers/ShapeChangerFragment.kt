package app.editor.handlers

import app.ui.adapter.ColorAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding2.PickerLayoutBase
import collection.StickerCollection
import app.colorpicker.ColorPickerFragment
import com.design.studio.model.Colorx
import com.design.studio.ui.editor.EditorViewModel
import com.logo.maker.studio.R
import extensions.doOnProgressChanged
import extensions.dpToPx
import helpers.AdsHelper
import listeners.BackgroundCallback
import listeners.ColorChangeListener
import sticker.StickerModel
import sticker.SvgStickerView

/**
 * Control panel for [StickerModel] shape editing. Provides:
 *
 *  - A *shape selector* row (rectangle, circle, round).
 *  - A *fill / stroke colour picker* embedded in two child frames.
 *  - Seekbars for corner radius and stroke width.
 *  - Auto-stroke logic: when the round shape is selected and no stroke
 *    width is set, a 1.5 dp stroke is applied automatically; it is removed
 *    again on the next shape selection if it was auto-applied.
 *
 * The drawable of the [StickerModel] is modified through its setters and the
 * updated data is forwarded through [changeListener]. Colour changes from the
 * embedded [ColorPickerFragment] instances are relayed to [onColorChanged] by
 * this fragment, which is registered as both listeners on each picker.
 */
class ShapeChangerFragment : HiltPreferenceFragment<PickerLayoutBase>(), ActivityInjectTarget, BackgroundCallback,
    ColorChangeListener {

    private var currentPanel: View? = null
    private var selectedButton: View? = null
    /**
     * This is true only while the stroke width comes from the round-shape default, so a width the
     * user chose is not reset on the next shape change.
     */
    private var autoStrokeApplied = false

    var changeListener: StickerCollection? = null

    private val viewModel by activityViewModels<EditorViewModel>()

    private val controlNames: MutableList<String> by lazy {
        mutableListOf(
            getString(R.string.control_shape),
            getString(R.string.control_fill),
            getString(R.string.control_corners),
            getString(R.string.control_stroke),
            getString(R.string.control_stroke_width)
        )
    }

    /**
     * These defaults match the full list (fill 1, corners 2) and are used as reinsert positions
     * when those controls come back.
     */
    private var fillIndex = 1
    private var cornersIndex = 2

    private val controlsAdapter by lazy { ColorAdapter().also { it.items = controlNames } }

    /**
     * Both pickers report to this fragment, and onColorChanged tells them apart by the visible
     * panel, not by which picker sent the colour.
     */
    private val strokeColorsFragment: ColorPickerFragment = ColorPickerFragment().also {
        it.arguments = Bundle().apply {
            putBoolean("KEY_ENABLE_TRANSPARENT", true)
        }
        it.changeListener = this
        it.applyBackgroundCallback = this
    }

    private val fillColorsFragment: ColorPickerFragment = ColorPickerFragment().also {
        it.arguments = Bundle().apply {
            putBoolean("KEY_ENABLE_TRANSPARENT", true)
        }
        it.changeListener = this
        it.applyBackgroundCallback = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These are read before selectControlButton below removes entries from controlNames.
        fillIndex = controlNames.indexOf(getString(R.string.control_fill))
        cornersIndex = controlNames.indexOf(getString(R.string.control_corners))
        replaceChildFragment(R.id.strokeColorsFrame, strokeColorsFragment, false)
        replaceChildFragment(R.id.fillColorsFrame, fillColorsFragment, false)
        // Corner radius runs from 0 to 250 and stroke width from 0 to 100. Progress is written to
        // the drawable unchanged.
        binding.topControls.radiusSeekBar.max = 250
        val bottomSeekBar = binding.bottomControls
        bottomSeekBar.radiusSeekBar.max = 100
        val drawable = getCurrentDrawable()
        // Shape 2 is the round shape, 1 the circle, anything else the rectangle.
        val startButton = when (drawable?.drawable?.shape) {
            2 -> shapesBinding.roundButton
            1 -> shapesBinding.circleButton
            else -> shapesBinding.rectButton
        }
        // Selecting the button for the current shape also applies the auto-stroke rule and trims
        // the control list for that shape.
        selectControlButton(startButton)
        val borderAdjustingView = binding.middleLayout
        AdsHelper.applyWindowInsets(borderAdjustingView, true)

        binding.pickerView.adapter = controlsAdapter
        showControlPanel(shapesBinding.root)
        binding.pickerView.onItemSelected = {
            strokeColorsFragment.showDropEye(false)
            when (controlsAdapter.items[it]) {
                getString(R.string.control_shape) -> showControlPanel(shapesBinding.root)
                getString(R.string.control_corners) -> showControlPanel(binding.topControls.rootLayout)
                getString(R.string.control_stroke_width) -> showControlPanel(bottomSeekBar.rootLayout)
                getString(R.string.control_stroke) -> showControlPanel(binding.bottomFrame)
                getString(R.string.control_fill) -> showControlPanel(binding.topFrame)
            }
        }
        // isFromUser is ignored, so any progress change is saved to the drawable.
        binding.topControls.radiusSeekBar.doOnProgressChanged { progress, isFromUser ->
            getCurrentDrawable()?.drawable?.let {
                val radii = progress.toFloat()
                // All eight entries get the same value; for example, progress 40 gives eight 40f
                // entries, one radius for every corner.
                it.radii = floatArrayOf(radii, radii, radii, radii, radii, radii, radii, radii)
                changeListener?.save(it)
            }
        }

        bottomSeekBar.radiusSeekBar.doOnProgressChanged { progress, isFromUser ->
            getCurrentDrawable()?.drawable?.let {
                if (isFromUser) autoStrokeApplied = false
                it.strokeWidth = progress
                changeListener?.save(it)
            }
        }

        shapesBinding.rectButton.setOnClickListener {

            selectControlButton(shapesBinding.rectButton)
        }
        shapesBinding.circleButton.setOnClickListener {

            selectControlButton(shapesBinding.circleButton)
        }
        shapesBinding.roundButton.setOnClickListener {

           selectControlButton(shapesBinding.roundButton)
        }
    }

    /** Forwards the position update notification to the parent [EditorControlsFragment]. */
    override fun onPositionChanged(position: Int) {
        (parentFragment as? EditorControlsFragment<*>)?.onPositionChanged(position)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PickerLayoutBase {
        return PickerLayoutBase.inflate(inflater, container, false)
    }

    /**
     * Returns the [StickerModel] currently driving this panel, or null if the
     * active sticker is not a [SvgStickerView].
     */
    fun getCurrentDrawable(): StickerModel? {
        // Any sticker that is not an SvgStickerView gives null, so every handler in this panel
        // then does nothing.
        return (viewModel.stickerData.value as? SvgStickerView)?.data
    }

    /**
     * Routes the new colour to either the *fill* slot (`drawable.color`) or
     * the *stroke* slot (`drawable.strokeColor`) depending on which panel is
     * currently visible, then passes the updated drawable to [changeListener].
     */
    override fun onColorChanged(newColor: Colorx) {
        getCurrentDrawable()?.drawable?.let {
            // Only the fill panel (topFrame) writes the fill colour; any other visible panel
            // writes the stroke.
            if (currentPanel == binding.topFrame) {
                it.color = newColor
            } else {
                // Only the first colour code is used for the stroke, while setColor receives the
                // whole Colorx.
                it.strokeColor = newColor.codes.first()
            }
            changeListener?.save(it)
        }
    }

    private val shapesBinding get() = binding.middleControls

    /**
     * Marks [button] as selected, updates the shape of the drawable,
     * applies or removes auto-stroke, passes the change on, and adjusts the
     * control-names list so that corner radius is only available for the
     * rectangle and fill is hidden for the round shape.
     */
    fun selectControlButton(button: View) {
        selectedButton?.isSelected = false
        button.isSelected = true
        selectedButton = button
        getCurrentDrawable()?.drawable?.let {
            // The codes 0 rectangle, 1 circle, 2 round must match the mapping used in
            // onViewCreated.
            it.shape = when (button) {
                shapesBinding.rectButton -> 0
                shapesBinding.circleButton -> 1
                else -> 2
            }
            // Round shape without a stroke gets a default 1.5 dp stroke.
            if (it.shape == 2 && it.strokeWidth == 0) {
                autoStrokeApplied = true
                // toInt() truncates, so a pixel value of 1.5 becomes a 1-pixel stroke.
                it.strokeWidth = dpToPx(1.5f).toInt()
            } else if (autoStrokeApplied) {
                // Remove the auto-applied stroke.
                autoStrokeApplied = false
                it.strokeWidth = 0
            }
            changeListener?.save(it)
        }
        val cornersName = getString(R.string.control_corners)
        val fillName = getString(R.string.control_fill)
        // This local shadows the field, and the field (this.cornersIndex) is the reinsert
        // position.
        val cornersIndex = controlNames.indexOf(cornersName)
        // Circle and round have no corners control; only the rectangle shows it.
        if (button == shapesBinding.circleButton || button == shapesBinding.roundButton) {
            if (cornersIndex >= 0) {
                controlNames.removeAt(cornersIndex)
            }
        } else if (cornersIndex == -1) {
            controlNames.add(this.cornersIndex, cornersName)
        }

        val fillIndex = controlNames.indexOf(fillName)
        // Fill is removed only for the round shape.
        if (button == shapesBinding.roundButton) {
            if (fillIndex >= 0) {
                controlNames.removeAt(fillIndex)
            }
        } else if (fillIndex == -1) {
            controlNames.add(this.fillIndex, fillName)
        }
        controlsAdapter.items = controlNames
    }

    /** Shows [panel] and hides the previously visible control panel. */
    fun showControlPanel(panel: View) {
        // Only one panel is visible at a time; on the first call currentPanel is null and nothing
        // is hidden.
        currentPanel?.visibility = View.GONE
        currentPanel = panel
        panel.visibility = View.VISIBLE
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
