/*
 * Edits the outline stroke of a text sticker. Preset views, width and miter seek bars, join
 * buttons and an embedded color picker each change the shared `stroke` field and then pass it to
 * strokeListener through onStrokeChanged. The listener classes for width, miter and tabs take this
 * fragment and reach its binding and stroke directly, so they only work while its view exists.
 * When the editor view model's stickerData emits a StickerTextView, the fragment takes that view's
 * stroke and moves both seek bars to match it.
 */
package app.editor.style

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseFragment
import app.base.ui.FilteredDispatchObserver
import app.binding2.StrokeFragmentBinding as FragmentTextStrokeBinding
import app.colorpicker.ColorPickerFragment
import app.dialogs.ActionClickDispatcher
import app.dialogs.ActionClickListener
import app.ui.adapter.ColorAdapter
import com.design.studio.model.Colorx
import com.design.studio.model.Stroke
import com.design.studio.ui.editor.EditorViewModel
import com.logo.maker.studio.R
import extensions.onProgressChanged
import listeners.BackgroundCallback
import listeners.StrokeChangeListener
import sticker.StickerTextView

/**
 * Implements BackgroundCallback so the embedded colorPicker, which gets this fragment as its
 * colorListener, can report picks through onColorSelected.
 */
class StrokeFragment: BaseFragment<ViewBinding>(), BackgroundCallback {

    companion object {
        /**
         * Index of the first adapter item (category_style); TabVisibilityListener shows the color
         * panel for every other index.
         */
        const val TAB_STYLE = 0
    }

    /**
     * Every change path calls this with ?., so edits are kept in `stroke` but not reported while
     * no listener is set.
     */
    @JvmField var strokeListener: StrokeChangeListener? = null
    /**
     * Holds the one view currently marked selected; selectView swaps it.
     */
    private var selectedView: View? = null
    private val viewModel5 by activityViewModels<EditorViewModel>()
    /**
     * Created with the fragment and allowed to offer transparent colors; public so
     * TabVisibilityListener can hide its drop eye.
     */
    val colorPicker = ColorPickerFragment().apply {
        arguments = Bundle().also { bundle: Bundle ->
            bundle.putBoolean("KEY_ENABLE_TRANSPARENT", true)
        }
        colorListener = this@StrokeFragment
    }
    /**
     * Lazy because getString needs an attached context; the list order sets the tab indices, style
     * first and color second.
     */
    private val categoryAdapter by lazy {
        ColorAdapter().apply {
            items = (listOf(getString(R.string.category_style),
                getString(R.string.category_color)))
        }
    }
    /**
     * Replaced by the sticker's stroke whenever stickerData emits a text sticker.
     */
    @JvmField var stroke = Stroke()

    override fun inflateBinding(inflate: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentTextStrokeBinding.inflate(
            inflate,
            parent,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The picker is placed into colorsFrame up front, so the color tab already has content
        // when it is shown.
        replaceFragment(R.id.colorsFrame, colorPicker, false)
        requireBinding<FragmentTextStrokeBinding>().categoryTabView.setAdapter(categoryAdapter)
        requireBinding<FragmentTextStrokeBinding>().categoryTabView.onTabSelected = TabVisibilityListener(this)

        // Only highlights the no-stroke preset; the stroke itself is not changed or reported here.
        selectView(requireBinding<FragmentTextStrokeBinding>().noStrokeView)

        requireBinding<FragmentTextStrokeBinding>().widthSeekBar.onProgressChanged(StrokeWidthListener(this))

        requireBinding<FragmentTextStrokeBinding>().miterSeekBar.onProgressChanged(StrokeMiterListener(this))

        requireBinding<FragmentTextStrokeBinding>().noStrokeView.setOnClickListener {
            selectView(requireBinding<FragmentTextStrokeBinding>().noStrokeView)
            stroke.width = 0
            strokeListener?.onStrokeChanged(stroke)
        }

        requireBinding<FragmentTextStrokeBinding>().maxStrokeView.setOnClickListener {
            selectView(requireBinding<FragmentTextStrokeBinding>().maxStrokeView)
            // The max preset uses the width seek bar's max, so that bar's range sets it; the bar's
            // own progress is not moved.
            stroke.width = requireBinding<FragmentTextStrokeBinding>().widthSeekBar.max
            strokeListener?.onStrokeChanged(stroke)
        }

        requireBinding<FragmentTextStrokeBinding>().innerStrokeView.setOnClickListener {
            selectView(requireBinding<FragmentTextStrokeBinding>().innerStrokeView)
            // The inner preset stores a fixed negative width rather than a seek bar value, and the
            // seek bar is left where it is.
            stroke.width = -20
            strokeListener?.onStrokeChanged(stroke)
        }

        requireBinding<FragmentTextStrokeBinding>().buttonRound.setOnClickListener(ActionClickListener(9, this))

        requireBinding<FragmentTextStrokeBinding>().buttonBevel.setOnClickListener {
            selectView(it)
            // Choosing bevel hides both the join and cap panels; miter shows them again.
            stroke.join = Paint.Join.BEVEL
            requireBinding<FragmentTextStrokeBinding>().strokeJoinView.visibility = View.GONE
            requireBinding<FragmentTextStrokeBinding>().strokeCapView.visibility = View.GONE
            strokeListener?.onStrokeChanged(stroke)
        }

        requireBinding<FragmentTextStrokeBinding>().buttonMiter.setOnClickListener(ActionClickDispatcher(13, this))

        // Bound to viewLifecycleOwner, so requireBinding in this callback runs only while the view
        // exists; emissions that are not StickerTextView leave the current stroke alone.
        viewModel5.stickerData.observe(viewLifecycleOwner, FilteredDispatchObserver({
            val stickerTextView = it as? StickerTextView
            if (stickerTextView != null) {
                stroke = stickerTextView.stroke
                // The miter seek bar is inverted: progress = max / miter
                val max: Int = (requireBinding<FragmentTextStrokeBinding>().miterSeekBar.max / stroke.miter).toInt()
                requireBinding<FragmentTextStrokeBinding>().miterSeekBar.progress = max
                // Setting progress here sends nothing onward, because both seek bar listeners act
                // only when fromUser is true.
                requireBinding<FragmentTextStrokeBinding>().widthSeekBar.progress = stroke.width
            }
        }, 10))
    }

    /**
     * Clears the old selection before marking the new one; passing null just clears it.
     */
    fun selectView(view: View?) {
        selectedView?.isSelected = false
        selectedView = view
        selectedView?.isSelected = true
    }

    override fun onColorSelected(color: Colorx) {
        // Only the first component of the picked color goes into the stroke.
        stroke.color = color.first
        strokeListener?.onStrokeChanged(stroke)
    }
}
