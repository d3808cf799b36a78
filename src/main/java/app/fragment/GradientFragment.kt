/*
 * Lets the user pick a gradient from a list generated for the chosen material shade, then change
 * its orientation and edit its individual color stops. A horizontal shade picker rebuilds
 * colorList through the view model, and a gradient picker selects entries by scroll position.
 * showColor installs a ColorEditAdapter for the shown gradient's codes, and updateColor writes an
 * externally picked color back into the stop chosen there. colorList, selectedIndex,
 * selectedShadeIndex and orientationIndex are shared by these paths, and most changes are reported
 * through backgroundCallback.
 */
package app.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import helpers.AdsHelper
import app.fragment.HiltBindingFragment
import app.binding2.GradientPickerBinding
import app.colorpicker.ColorAdapter
import app.dialogs.ActionClickDispatcher
import undo.PendingActions
import app.executors.AppExecutors
import common.MaterialColors
import views.ViewFinder
import analytics.CompositeTracker
import com.design.studio.model.Colorx
import listeners.BackgroundCallback
import listeners.BackgroundCallback as ColorCallback
import listeners.ColorChangeListener
import com.design.studio.ui.gradient.GradientsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GradientFragment : HiltBindingFragment<GradientPickerBinding>() {

    /**
     * Receives the current value of a stop when it is tapped in the edit row; updateColor writes a
     * picked color back into that stop.
     */
    var colorListener: ColorChangeListener? = null

    lateinit var gradientAdapter: ColorAdapter
    @JvmField var backgroundCallback: ColorCallback? = null

    @Inject
    lateinit var appExecutors: AppExecutors

    @JvmField var orientationIndex: Int = 0
    @JvmField var gradientTypeIndex: Int = 0
    @JvmField var colorList = ArrayList<Colorx>()

    /**
     * Serves as the initial index into MaterialColors.shades in onViewCreated and afterwards as
     * the index of the edited stop within the shown gradient's codes.
     */
    var selectedShadeIndex = 0
    var enableTransparent = false
    /**
     * Index into colorList of the current gradient; it can outlive a rebuild of the list, so
     * readers reset it to 0 when it is out of range.
     */
    private var selectedIndex: Int = 0

    private val viewModel: GradientsViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            bundle.getInt(KEY_LAYOUT)
            enableTransparent = bundle.getBoolean(KEY_ENABLE_TRANSPARENT)
        }

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GradientPickerBinding {
        return GradientPickerBinding.inflate(inflater, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initial list is built before the adapters exist so that the default-selection loop
        // further down has entries to search.
        val color = MaterialColors.shades[selectedShadeIndex]
        colorList = viewModel.buildGradients(
            color,
            gradientTypes[gradientTypeIndex],
            enableTransparent
        )
        binding.categoryPickerView.adapter = viewModel.shadeNameStore.value
        binding.categoryPickerView.setSelectionListener(SelectionHighlighter)
        // Clears and refills the same colorList instance and then forces a full redraw, so the
        // gradient adapter and getSelectedColor both read the new shade's gradients.
        binding.categoryPickerView.onScrollStopped = { position ->
            this.colorList.clear()
            val shade = MaterialColors.shades[position]
            val gradients = viewModel.buildGradients(
                shade,
                gradientTypes[gradientTypeIndex],
                enableTransparent
            )
            this.colorList.addAll(gradients)
            gradientAdapter.notifyDataSetChanged()
            val colorx = getSelectedColor()
            showColor(colorx)
            backgroundCallback?.onColorSelected(colorx)
            CompositeTracker.instance.trackGradient(shade.name)
        }
        val colorRecyclerView = binding.gradientPickerView
        binding.selectionLayout.isVisible = false
        colorRecyclerView.onSelectionChanged = { position ->
            // The selection details are hidden for the first entry
            binding.selectionLayout.isVisible = position != 0
            val colorx = colorList[position]
            colorx.orientation = orientations[orientationIndex]
            backgroundCallback?.onColorSelected(colorx)
            showColor(colorx)
        }
        var defaultColor: Colorx? = null
        var backgroundColor: Colorx? = null
        // ColorCallback is an alias of BackgroundCallback, so this check passes whenever a
        // callback is set; a null callback falls back to TRANSPARENT.
        if (backgroundCallback is BackgroundCallback) {
            backgroundColor =
                (backgroundCallback as BackgroundCallback).getBoard()?.backgroundColor
        } else {
            backgroundColor = Colorx.TRANSPARENT
        }


        val listAdapter = ColorAdapter(context = requireContext(), appExecutors) {
            backgroundCallback?.onColorSelected(it)
        }

        colorRecyclerView.adapter = listAdapter
        gradientAdapter = listAdapter
        gradientAdapter.submitList(colorList)
        // When scrolling comes to rest, the centered gradient is selected, unless dispatchEnabled
        // has been cleared by an undo step.
        colorRecyclerView.onScrollStopped = { position ->
            if (dispatchEnabled) {
                selectColor(position, true)
            }

        }
        binding.orientationButton.setOnClickListener {
            // Cycles through the eight orientations; the arrow rotation is 180 degrees plus 45 per
            // step, so index 2 gives 270.
            orientationIndex = (orientationIndex + 1) % orientations.size
            refreshAdapters(getSelectedColor())
            binding.orientationImageView.rotation = orientationIndex * 45f + 180f
            backgroundCallback?.onColorSelected(getSelectedColor())
        }

        // Finds the gradient whose name matches the current background. With no match,
        // selectedIndex keeps its previous value and no stop editor is installed yet.
        defaultColor = backgroundColor ?: Colorx.TRANSPARENT
        for (colorx in colorList) {
            if (colorx.name == defaultColor!!.name) {
                selectedIndex = colorList.indexOf(colorx)
                binding.gradientPickerView.scrollToPosition(selectedIndex)
                showColor(colorx)
                break
            }
        }


        binding.gradientTypeButton.setOnClickListener(ActionClickDispatcher(14, this))

    }


    /**
     * Resets an out-of-range selectedIndex to 0 (for example 7 after the list shrinks to 5) and
     * stamps the current orientation on the gradient before returning it. Throws if colorList is
     * empty.
     */
    fun getSelectedColor(): Colorx {
        val index = if (selectedIndex >= colorList.size) 0 else selectedIndex
        selectedIndex = index
        val colorx = colorList.get(index)
        colorx.orientation = orientations[orientationIndex]
        return colorx
    }

    /**
     * Redraws both lists and the large preview without rebuilding any data, for edits made inside
     * an existing Colorx.
     */
    fun refreshAdapters(colorx: Colorx) {
        gradientAdapter.notifyDataSetChanged()
        binding.colorsRecyclerView.adapter?.notifyDataSetChanged()
        ViewFinder.setColor(
            binding.gradientTypeView,
            colorx,
            0
        )
    }

    private var dispatchEnabled = true
    /**
     * A repeat of the current index does nothing. Each change registers an undo step that calls
     * back with oldPos and notify false, clearing dispatchEnabled just before that call; it is set
     * back to true at the end of every run.
     */
    private fun selectColor(position: Int, notify: Boolean) {
        if (selectedIndex == position) return
        val oldPos = selectedIndex
        selectedIndex = position
        binding.gradientPickerView.smoothScrollToPosition(position)
        AdsHelper.log("record:$position", this)
        // Registers the way back to the previous selection
        PendingActions.add(notify) {
            dispatchEnabled = false
            selectColor(oldPos, false)
        }
        dispatchEnabled = true


    }


    fun updateColor(color: Int) {
        // Does nothing on an empty list; a selectedShadeIndex past the selected gradient's codes
        // resets to 0.
        if (colorList.isNotEmpty()) {
            if (selectedIndex >= colorList.size) {
                selectedIndex = 0
            }
            val colorx = colorList.get(selectedIndex)
            if (selectedShadeIndex >= colorx.codes.size) {
                selectedShadeIndex = 0
            }
            // The stop is overwritten in place, so the Colorx held in colorList changes too and
            // refreshAdapters only needs to redraw.
            colorx.codes[selectedShadeIndex] = color
            refreshAdapters(colorx)
            backgroundCallback?.onColorSelected(colorx)


        }
    }


    fun showColor(color: Colorx) {
        // A new edit adapter is built for each shown color, and its click lambda captures this
        // Colorx, so taps edit that object. Negative positions are ignored.
        binding.colorsRecyclerView.adapter = ColorEditAdapter(color) { position ->
            if (position < 0) return@ColorEditAdapter
            selectedShadeIndex = position
            // Tapping the add cell appends a red stop at that position. With 2 codes, tapping
            // position 2 adds a third stop and then reports red to colorListener.
            if (position == color.codes.size) {
                color.codes.add(Color.RED)
                refreshAdapters(color)
            }
            colorListener?.onColorChanged(color.codes[position])
        }
        color.gradientType = gradientTypes[gradientTypeIndex]
        ViewFinder.setColor(
            binding.gradientTypeView,
            color,
            0
        )
        // The stop details are hidden, keeping their layout space, only when the color equals
        // Colorx.TRANSPARENT.
        if (color == Colorx.TRANSPARENT) {
            binding.groupDetails.visibility = View.INVISIBLE
        } else {
            binding.groupDetails.visibility = View.VISIBLE
        }
    }


    /**
     * Order matters: orientationIndex steps through this list, and the arrow turns 45 degrees per
     * entry.
     */
    @JvmField val orientations = arrayListOf(
        GradientDrawable.Orientation.TOP_BOTTOM,
        GradientDrawable.Orientation.TR_BL,
        GradientDrawable.Orientation.RIGHT_LEFT,
        GradientDrawable.Orientation.BR_TL,
        GradientDrawable.Orientation.BOTTOM_TOP,
        GradientDrawable.Orientation.BL_TR,
        GradientDrawable.Orientation.LEFT_RIGHT,
        GradientDrawable.Orientation.TL_BR
    )
    /**
     * gradientTypeIndex selects one of these three GradientDrawable types, which showColor applies
     * to the shown color.
     */
    @JvmField var gradientTypes = arrayListOf(
        GradientDrawable.LINEAR_GRADIENT,
        GradientDrawable.RADIAL_GRADIENT,
        GradientDrawable.SWEEP_GRADIENT,

        )


    companion object {
        const val KEY_LAYOUT = "KEY_LAYOUT"
        const val KEY_ENABLE_TRANSPARENT = "KEY_ENABLE_TRANSPARENT"
    }
}
