/*
 * Lets the user choose a colour from category shade lists or by sampling the board with an
 * eyedropper, and passes each choice to colorListener. The category picker decides which shade
 * fills colors, and the picker recycler then selects an entry by scroll or tap. selectedIndex
 * tracks that entry across both pickers. autoScroll is shared state that keeps programmatic
 * scrolls from causing a second selection. onViewCreated must run before showShade or
 * selectColorInShades, since both use the adapter and the binding.
 */
package app.colorpicker

import undo.PendingActions
import helpers.AdsHelper
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.palette.graphics.Palette
import androidx.viewbinding.ViewBinding
import board.DropEyeCallback
import com.design.studio.model.ColorShade
import com.design.studio.model.Colorx
import com.design.studio.model.sticker.StickerTextData
import com.design.studio.ui.colors.ColorsViewModel
import com.design.studio.ui.editor.EditorActivity
import com.design.studio.ui.editor.EditorViewModel
import app.executors.AppExecutors
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.flag.BubbleFlag
import com.skydoves.colorpickerview.flag.FlagMode
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import app.binding2.FragmentColorsBinding
import common.MaterialColors
import adapters.BindingAdapters
import listeners.BackgroundCallback
import listeners.ColorChangeListener
import sticker.StickerTextView
import coroutine.runtime.BitmapUtils

/**
 * Also serves as the envelope listener for the board's colour picker view, but is registered there
 * only while the drop eye is shown.
 */
class ColorPickerFragment : BindingFragment(), ColorEnvelopeListener {

    private val editorViewModel: EditorViewModel by activityViewModels()
    private val colorsViewModel: ColorsViewModel by viewModels()

    private lateinit var adapter: ColorAdapter

    /**
     * Read from KEY_ENABLE_TRANSPARENT in onCreate and passed to every getShadeColors call, so it
     * is fixed before onViewCreated builds the first list.
     */
    var transparentEnabled = false
    /**
     * Receives every chosen colour; while it is null, selectColor does nothing, not even hide the
     * drop eye.
     */
    var colorListener: BackgroundCallback? = null
    /**
     * Used only by the edit button, to open the host's colour editor.
     */
    @JvmField var secondaryListener: ColorChangeListener? = null
    var appExecutors = AppExecutors()

    /** [secondaryListener] and [colorListener] as the shape panel names them. */
    var changeListener: ColorChangeListener?
        get() = secondaryListener
        set(value) { secondaryListener = value }
    /**
     * Same property under the name the shape panel uses.
     */
    var applyBackgroundCallback: BackgroundCallback?
        get() = colorListener
        set(value) { colorListener = value }

    /**
     * Position in colors, kept when the shade changes; showShade resets it to 0 when it falls past
     * the end, e.g. 9 in a 5-colour shade becomes 0.
     */
    @JvmField var selectedIndex = 0
    /**
     * The adapter is given this same list, so showShade refills it in place and then notifies the
     * adapter.
     */
    @JvmField var colors: ArrayList<Colorx> = ArrayList()
    /**
     * While true, a stopped scroll of the picker recycler selects the position it stopped on.
     */
    private var autoScroll = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Of these arguments, only the transparency flag is kept.
        arguments?.run {
            getInt("KEY_LAYOUT")
            getInt("KEY_CONTENT")
            transparentEnabled = getBoolean("KEY_ENABLE_TRANSPARENT")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the eye and clears the board picker's listener, so the picker no longer calls back
        // into this fragment once its view is gone.
        setDropEyeVisible(false)
    }

    fun selectColor(color: Colorx) {
        colorListener?.run {
            onColorSelected(color)
            setDropEyeVisible(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding() as FragmentColorsBinding
        binding.categoryPickerView.adapter = colorsViewModel.colorNames
        binding.categoryPickerView.setSelectionListener(SelectionHighlighter)
        // Changing category selects a color at once, at selectedIndex or at 0 if the new shade is
        // shorter. autoScroll is cleared first so pickerRecyclerView's onScrollStopped skips selectIndex.
        binding.categoryPickerView.onScrollStopped = { position ->
            val old = selectedIndex
            showShade(MaterialColors.shades[position], true)
            autoScroll = false
            binding.pickerRecyclerView.smoothScrollToPosition(selectedIndex)
            AdsHelper.log("record:$position", this)

            PendingActions.record(selectedIndex == old) {
                // The recorded block reselects the previous index without animation and turns
                // autoScroll back on.
                selectIndex(old, false)
                autoScroll = true
            }
        }
        // generate the dominant colors of the board once
        (activity as? EditorActivity)?.boardView?.binding?.rootFrame?.let { BitmapUtils.fromView(it) }?.apply {
            // The palette is built only while the shared list is empty, so later views reuse the
            // colours of the first snapshot.
            if (MaterialColors.dominantColors.isEmpty()) {
                val palette = Palette.from(this).generate()
                // Each target that has a swatch adds one single-colour entry named "palette";
                // targets without a swatch are skipped.
                palette.targets.forEach { target ->
                    palette.getSwatchForTarget(target)?.let { swatch ->
                        MaterialColors.dominantColors.add(Colorx("palette", arrayListOf(swatch.rgb)))
                    }
                }
            }
        }

        binding.selectionLayout.isVisible = false
        // Index 0 hides the selection layout, and any other index shows it; every index selects
        // its colour.
        binding.pickerRecyclerView.onSelectionChanged = {
            val select = it != 0
            binding.selectionLayout.isVisible = select
            selectColor(colors[it])
        }
        // A tap finds the colour's position in colors, then selects it without scrolling.
        adapter = ColorAdapter(requireContext(), appExecutors) {
            selectedIndex = colors.indexOf(it)
            selectColor(it)
        }
        binding.pickerRecyclerView.adapter = adapter
        // The first shade is shown until a category or a matching colour changes it.
        colors.clear()
        colors.addAll(colorsViewModel.getShadeColors(MaterialColors.shades[0], transparentEnabled))
        adapter.submitList(colors)

        binding.pickerRecyclerView.onScrollStopped = {
            if (autoScroll) {
                selectIndex(it, true)
            }
        }
        // When a text sticker is selected, its text colour is looked up in the shades; isAdded
        // guards lookups made while the fragment is detached.
        editorViewModel.stickerData.observe(viewLifecycleOwner) {
            if (it is StickerTextView && isAdded) {
                selectColorInShades((it.data as StickerTextData).textColor)
            }
        }
        // Position 1 is the Background tool; only then does the board's colour preselect a shade
        // entry.
        val isSolidBackground = editorViewModel.currentPosition.value.let {
            it != null && it == 1
        }
        val backgroundColor = editorViewModel.board.value?.takeIf { isSolidBackground }?.backgroundColor
        backgroundColor?.let { selectColorInShades(it) }

        binding.dropEyeButton.setOnClickListener {
            setDropEyeVisible(true)
        }
        binding.editColorButton.setOnClickListener {
            // The host's colour editor opens on the text sticker's colour, else with the Background
            // tool (state 1) on the board's colour, else on the selected one.
            val direction = editorViewModel.stickerData.value?.let {
                (it.data as? StickerTextData)?.textColor
            } ?: editorViewModel.board.value?.takeIf { editorViewModel.currentPosition.value == 1 }?.backgroundColor
                ?: colors.getOrNull(selectedIndex)
            // Sends the first int of the chosen colour, or 0 when none of the three sources gave
            // one.
            secondaryListener?.showColor(direction?.first ?: 0)
        }
    }

    private fun selectIndex(index: Int, animate: Boolean) {
        val old = selectedIndex
        // Reselecting the current index neither scrolls nor records anything.
        if (old == index) {
            return
        }
        selectedIndex = index
        (requireBinding() as FragmentColorsBinding).pickerRecyclerView.smoothScrollToPosition(selectedIndex)
        AdsHelper.log("record:$index", this)

        // lets the selection be reverted to the previous index
        PendingActions.record(animate) {
            // Cleared before reselecting, so the scroll this starts is not taken as a new user
            // selection.
            autoScroll = false
            selectIndex(old, false)
        }
        autoScroll = true
    }

    override fun onColorSelected(envelope: ColorEnvelope, fromUser: Boolean) {
        // The sampled int is wrapped as a one-colour entry named "picker"; fromUser is not
        // checked.
        val color = envelope.color
        colorListener?.onColorSelected(Colorx("picker", arrayListOf(color)))
    }

    /**
     * Matches by name, not by value, scans shades in order and stops at the first hit; if no shade
     * has the name, nothing changes.
     */
    fun selectColorInShades(color: Colorx) {
        MaterialColors.shades.forEachIndexed { index, it ->
            val shades = colorsViewModel.getShadeColors(it, transparentEnabled)
            shades.find {
                it.name == color.name
            }?.run {
                selectedIndex = shades.indexOf(this)
                (requireBinding() as FragmentColorsBinding).categoryPickerView.scrollToPosition(index)
                showShade(it, false)
                (requireBinding() as FragmentColorsBinding).pickerRecyclerView.scrollToPosition(selectedIndex)
                return
            }
        }
    }

    /**
     * Refills colors from the given shade; immediate selects the entry at selectedIndex at once,
     * as a category change needs.
     */
    fun showShade(shadeType: ColorShade, immediate: Boolean) {
        colors.clear()
        colors.addAll(colorsViewModel.getShadeColors(shadeType, transparentEnabled))
        adapter.notifyDataSetChanged()
        selectedIndex = if (selectedIndex >= colors.size) {
            0
        } else selectedIndex
        if (immediate) {
            selectColor(colors[selectedIndex])
        }
    }

    /**
     * Returns without effect when the host is not an EditorActivity.
     */
    fun setDropEyeVisible(visible: Boolean) {
        val activity = activity as? EditorActivity ?: return
        val boardView = activity.boardView
        val binding = boardView.binding
        binding.dropEyeLayout.isVisible = visible
        if (visible) {
            // Showing the eye snapshots the board as the picker's palette, hides its selector, and
            // schedules DropEyeCallback after 200 ms before this fragment starts listening.
            binding.colorPickerView.setFlagView(BubbleFlag(boardView.context).apply {
                setFlagMode(FlagMode.FADE)
            })
            binding.colorPickerView.setPaletteDrawable(BitmapDrawable(boardView.resources, BitmapUtils.fromView(binding.rootFrame)))
            binding.colorPickerView.selector.isInvisible = true
            BindingAdapters.runDelayed(binding, 200L, DropEyeCallback(binding))
            binding.colorPickerView.setColorListener(this)
        } else {
            binding.colorPickerView.setColorListener(null)
        }


    }

    fun showDropEye(visible: Boolean) = setDropEyeVisible(visible)

    /**
     * Sends an arbitrary int as a one-colour entry named "Custom"; selectedIndex is not changed.
     */
    fun selectCustomColor(color: Int) {
        selectColor(Colorx("Custom", arrayListOf(color)))
    }

    companion object {
        const val MODE_NONE = 0

    }

    /**
     * The view is not attached here; requireBinding returns this binding, which the fragment casts
     * back to FragmentColorsBinding.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentColorsBinding.inflate(inflater, parent, false)
    }
}
