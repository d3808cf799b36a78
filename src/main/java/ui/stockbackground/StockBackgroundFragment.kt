/*
 * Shows a grid of stock backgrounds for one export size, with a category picker over the view
 * model's collections. The arguments carry the orientation and the export size. onViewCreated
 * builds the grid and the adapter, wires picker scrolls to collection selection, and observes the
 * view model's collections, backgrounds and UI state. Each collections update loads the first
 * collection, and its backgrounds then feed the adapter. A click leads to direct selection, a
 * rewarded ad or the purchase screen, depending on lock state, and a chosen background reaches
 * selectionListener through the callback objects.
 */
package ui.stockbackground

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import analytics.CompositeTracker
import app.binding2.CategoryPickerBinding2 as FragmentStockBackgroundBinding
import app.ui.adapter.ColorAdapter
import com.android.kit.viewmodel.model.ExceptionUiState
import com.android.kit.viewmodel.model.LoadingUiState
import com.design.studio.model.ExportSize
import com.design.studio.network.ConnectivityException
import com.design.studio.ui.editor.background.stock.viewmodel.StockBackgroundViewModel
import com.logo.maker.studio.R
import extensions.setSize
import prefs.AppPreferences
import content.unlock.ContentListAdapter
import listeners.BackgroundSelectionListener as SelectionListener

class StockBackgroundFragment : BaseFragment<FragmentStockBackgroundBinding>() {

    private val viewModel: StockBackgroundViewModel by viewModels()

    private lateinit var bgAdapter: StockBackgroundAdapter
    private val categoryAdapter = ColorAdapter()
    /**
     * Falls back to a default ExportSize when there are no arguments or no stored size.
     */
    val exportSize: ExportSize get() = arguments?.getParcelable<ExportSize>("EXPORT_SIZE") ?: ExportSize()
    /**
     * Missing arguments give 0, the horizontal layout. newInstance always stores 1.
     */
    val orientation: Int get() = arguments?.getInt("ORIENTATION") ?: 0

    var selectionListener: SelectionListener? = null

    /**
     * bgAdapter is lateinit and is only assigned in onViewCreated, so this relies on the view
     * being created before resume. The purchase state is read again on each resume so the adapter
     * follows any change made while the fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        // Rebinds the list only when the Instagram follow state changed.
        val followInstagram = AppPreferences.preferences.getBoolean("FollowInstagram", false)
        val changed = bgAdapter.followedInstagram != followInstagram
        bgAdapter.followedInstagram = followInstagram
        if (changed) {
            bgAdapter.notifyDataSetChanged()
        }
        bgAdapter.setPurchased(billing.isPurchased())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For the span count, orientation 0 uses the horizontal integer. Otherwise a wide size
        // such as 1200x600 uses the banner span, and a square or tall size uses the plain vertical
        // span. The same orientation value is also the GridLayoutManager orientation.
        binding.recyclerView.layoutManager =
            GridLayoutManager(
                requireContext(),
                resources.getInteger(
                    if (orientation == 0)
                        R.integer.stickers_span_horizontal
                    else
                        if (exportSize.width > exportSize.height)
                            R.integer.stickers_span_vertical_for_banner
                        else
                            R.integer.stickers_span_vertical,
                ),
                orientation,
                false,
            )

        // Horizontal mode wraps its height. Vertical mode fills the parent and sets the list's
        // height to 0.
        binding.rootLayout.setSize(MATCH_PARENT, if (orientation == 0) WRAP_CONTENT else MATCH_PARENT)
        binding.recyclerView.setSize(MATCH_PARENT, if (orientation == 0) WRAP_CONTENT else 0)

        // A locked free item opens directly if it was unlocked within the last day, and otherwise
        // after a rewarded ad. A locked paid item opens the purchase flow. An unlocked item is
        // selected directly.
        bgAdapter = StockBackgroundAdapter(billing.isPurchased(), orientation, exportSize) { background, position, _ ->
            CompositeTracker.trackBackground(background.collectionFolder, background.name)
            if (bgAdapter.isLocked(position)) {
                if (ContentListAdapter.isFreeItem(position)) {
                    if (bgAdapter.isRecent(position)) {
                        selectBackground(background, DownloadedSelectionNotifier(this))
                    } else {
                        showRewardedAd(background, BackgroundSelectedHandler(this))
                    }
                } else {
                    billing.openPurchase(requireContext())
                }
            } else {
                selectBackground(background, DownloadedSelectionCallback(this))
            }
        }
        binding.categoryPickerView.adapter = categoryAdapter
        binding.recyclerView.adapter = bgAdapter

        // When the picker stops scrolling, the collection at that index is selected.
        binding.categoryPickerView.onScrollStopped = { index ->
            viewModel.selectCollection(exportSize, index)
        }

        // The picker is hidden when there is one collection or none. An empty list loads no
        // collection.
        viewModel.collections.observe(viewLifecycleOwner) { collections ->
            binding.categoryPickerView.visibility = if (collections.size > 1) View.VISIBLE else View.GONE
            categoryAdapter.submitItems(collections.map { it.title }.toMutableList())
            collections.firstOrNull()?.let { collection ->
                viewModel.loadCollection(exportSize, collection)
            }
        }
        viewModel.backgrounds.observe(viewLifecycleOwner) { backgrounds ->
            bgAdapter.setCollectionFree(viewModel.selectedCollection?.isFree ?: false)
            bgAdapter.submitItems(backgrounds.toMutableList())
        }
        viewModel.loadCollections(exportSize)
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            if (state is LoadingUiState) {
                binding.loadingLayout.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            } else if (state is ExceptionUiState) {
                // The context is null once the fragment is detached, so both lookups are null-safe
                // and the literal text is the fallback.
                val context = context
                val exception = state.exception
                val message = if (exception is ConnectivityException) {
                    context?.getString(R.string.error_connectivity)
                } else {
                    context?.getString(R.string.error_general)
                }
                showMessage(message ?: "Something went wrong")
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStockBackgroundBinding =
        FragmentStockBackgroundBinding.inflate(inflater, container, false)

    fun setOnSelectionListener(selectionListener: SelectionListener) {
        this.selectionListener = selectionListener
    }

    companion object {
        const val NO_POSITION = -1

        fun newInstance(exportSize: ExportSize): StockBackgroundFragment =
            StockBackgroundFragment().apply {
                arguments = Bundle().apply {
                    // Instances created here always use orientation 1, the vertical grid.
                    putInt("ORIENTATION", 1)
                    putParcelable("EXPORT_SIZE", exportSize)
                }
            }
    }
}
