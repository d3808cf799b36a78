/*
 * Lists the colors of the sticker held in the activity-scoped editor view model as swatches, and
 * forwards a tapped color to the color listener. onViewCreated picks the color map by sticker
 * type, then builds the adapter and the spacing decoration. onStart then copies the map into
 * parallel key and value lists and gives the values to the adapter. onStart depends on
 * onViewCreated having set the adapter first.
 */
package app.colorpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.ui.BaseFragment
import com.design.studio.ui.editor.EditorViewModel
import com.logo.maker.studio.R
import listeners.ColorChangeListener
import callbacks.EditorCallback
import app.binding2.RecyclerLayoutBinding as FragmentVectorColorsBinding
import app.ui.binding.GridItemDecoration
import app.ui.binding.GridSpacingDecoration
import sticker.StickerDecorView
import sticker.StickerLogoView
import sticker.StickerSvgView

class VectorColorsFragment : BaseFragment<FragmentVectorColorsBinding>() {

    /**
     * Index into colorValues of the last tapped swatch; it stays 0 until the first tap.
     */
    var selectedIndex = 0
    lateinit var adapter: ColorSwatchAdapter
    var colorListener: ColorChangeListener? = null
    var editorCallback: EditorCallback? = null

    private val viewModel: EditorViewModel by activityViewModels()

    /**
     * Replaced in onViewCreated by the sticker's own map, which onStart then reads.
     */
    var colorMap: HashMap<Int, Int> = HashMap()

    /**
     * colorKeys and colorValues are filled in the same loop, so index i of each refers to the same
     * map entry; originalColors starts as a copy of the values.
     */
    var colorValues: ArrayList<Int> = ArrayList()
    var colorKeys: ArrayList<Int> = ArrayList()
    private var originalColors: ArrayList<Int> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getInt(KEY_LAYOUT)
            it.getInt(KEY_CONTENT)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVectorColorsBinding {
        return FragmentVectorColorsBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Clearing first keeps the lists from collecting duplicates when the fragment starts
        // again.
        this.colorValues.clear()
        this.colorKeys.clear()
        this.originalColors.clear()
        for (entry in this.colorMap.entries) {
            this.colorKeys.add(entry.key)
            this.originalColors.add(entry.value)
            this.colorValues.add(entry.value)
        }
        adapter.items = this.colorValues
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the three sticker view types carry a color map; any other value, including null,
        // gives an empty map and so an empty grid.
        colorMap = when (viewModel.stickerData.value) {
            is StickerSvgView -> {
                (viewModel.stickerData.value as StickerSvgView).data.sticker.colorMap
            }

            is StickerLogoView -> {
                (viewModel.stickerData.value as StickerLogoView).data.logo.colorMap
            }

            is StickerDecorView -> {
                (viewModel.stickerData.value as StickerDecorView).data.decor.colorMap
            }

            else -> {
                hashMapOf()
            }
        }
        adapter = ColorSwatchAdapter(requireContext()) { index ->
            selectedIndex = index
            // The index is used directly on colorValues, so it must fall within the list built in
            // onStart.
            colorListener?.onColorChanged(colorValues[index])
        }
        binding.recyclerView.run {
            adapter = this@VectorColorsFragment.adapter
            val itemSpacing = this@VectorColorsFragment.resources.getDimension(R.dimen.grid_spacing).toInt()
            // The layout manager must already be set on the recycler view, because both the span
            // count and the scroll direction are read from it.
            if (layoutManager == null) {
                throw NullPointerException("set LayoutManager before item spacing")
            }
            // Grid and staggered-grid managers supply their own span count; any other manager
            // counts as one column, so a LinearLayoutManager gives 1.
            val spanCount = when (layoutManager) {
                is GridLayoutManager -> {
                    (layoutManager as GridLayoutManager).spanCount
                }

                is StaggeredGridLayoutManager -> {
                    (layoutManager as StaggeredGridLayoutManager).spanCount
                }

                else -> {
                    1
                }
            }
            // Vertical scrolling gets GridSpacingDecoration and anything else gets
            // GridItemDecoration, both with the spacing in whole pixels; toInt truncates, so 7.9
            // px becomes 7.
            addItemDecoration(
                if (layoutManager!!.canScrollVertically()) {
                    GridSpacingDecoration(spanCount, itemSpacing)
                } else {
                    GridItemDecoration(spanCount, itemSpacing)
                }
            )
        }
    }

    companion object {
        private const val KEY_LAYOUT = "KEY_LAYOUT"
        private const val KEY_CONTENT = "KEY_CONTENT"
    }
}
