/*
 * Shows a grid of stock frames grouped into collections, with a horizontal picker choosing the
 * collection. Data flows from loadCollections to the collections observer, which loads the first
 * collection's frames; scrolling the picker loads another collection, and the frames observer
 * feeds the adapter. A tap on a frame either downloads it, asks for an unlock first, or opens the
 * premium screen, and every successful download is passed to frameSelectionListener. The adapter's
 * lock flags are refreshed from preferences and billing state on each resume.
 */
package app.ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import analytics.CompositeTracker
import app.binding2.StockFrameFragmentBinding
import app.dialogs.ActionClickDispatcher
import app.ui.adapter.ColorAdapter
import com.android.kit.viewmodel.model.ExceptionUiState
import com.android.kit.viewmodel.model.LoadingUiState
import com.design.studio.model.ExportSize
import com.design.studio.network.ConnectivityException
import com.design.studio.ui.content.frame.model.entity.StockFrame
import com.design.studio.ui.content.frame.viewmodel.FramesViewModel
import com.design.studio.ui.editor.EditorViewModel
import com.logo.maker.studio.R
import listeners.FrameDownloadListener
import prefs.AppPreferences
import app.billing.BillingViewModel
import content.unlock.ContentListAdapter

class StockFrameFragment : BaseInjectableFragment<StockFrame, ViewBinding>() {

    /**
     * Assigned in onViewCreated; onResume reads it, relying on the fragment lifecycle running
     * onViewCreated first.
     */
    private lateinit var frameAdapter: StockFrameAdapter

    private val framesViewModel: FramesViewModel by viewModels()
    private val editorViewModel: EditorViewModel by activityViewModels()
    private val categoryAdapter = ColorAdapter()
    /**
     * Read again on every access, so the size follows the editor board; a default ExportSize is
     * used while the board has no value.
     */
    private val exportSize: ExportSize
        get() = editorViewModel.board.value?.exportSize ?: ExportSize()

    /**
     * Receives frames from all three download paths in the click handler; while null, downloads
     * still run but their results go nowhere.
     */
    @JvmField var frameSelectionListener: FrameDownloadListener? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return StockFrameFragmentBinding.inflate(inflater, parent, false)
    }

    override fun onResume() {
        super.onResume()
        val followedInstagram = AppPreferences.sharedPreferences.getBoolean("FollowInstagram", false)
        // The grid is redrawn only when the follow flag changed since the last resume, while
        // purchased is updated without a redraw.
        val updateData = frameAdapter.followedInstagram != followedInstagram
        frameAdapter.followedInstagram = followedInstagram
        if (updateData){
            frameAdapter.notifyDataSetChanged()
        }
        frameAdapter.purchased = BillingViewModel.loadIsUpgraded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as StockFrameFragmentBinding
        val context = requireContext()
        val orientation = arguments?.getInt("ORIENTATION") ?: LinearLayout.HORIZONTAL
        // Example: a vertical grid with a 1200 by 628 export is wider than tall, so it takes the
        // banner span instead of the plain vertical span.
        val span =  if (orientation == LinearLayout.HORIZONTAL){
            resources.getInteger(R.integer.stickers_span_horizontal)
        }else if (exportSize.width > exportSize.height){
            resources.getInteger(R.integer.stickers_span_vertical_for_banner)
        }else {
            resources.getInteger(R.integer.stickers_span_vertical)
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, span, orientation, false)

        val isUpgraded = BillingViewModel.loadIsUpgraded()

        frameAdapter = StockFrameAdapter(isUpgraded, orientation, exportSize) { frame: StockFrame, position: Int, _: View ->
            CompositeTracker.instance.trackFrame(frame.collectionFolder, frame.name)
            // Locked free items are downloaded directly inside their 24-hour unlock window;
            // otherwise the unlock dialog runs first and downloads only through its callback.
            if (this.frameAdapter.isLocked(position)) {
                when {
                    // Handle unlocking free items by watching ads or showing unlock dialogs
                    ContentListAdapter.isFreeItem(position) -> {
                        if (this.frameAdapter.isRecentlyUnlocked(position)) {
                            downloadContent(frame) { frame ->
                                frameSelectionListener?.onFrameDownloaded(frame)
                            }
                        } else {
                            showUnlockDialog(frame) { frame: StockFrame ->
                                downloadContent(frame){ frame ->
                                    frameSelectionListener?.onFrameDownloaded(frame)
                                }
                            }
                        }
                    }
                    // Start premium activity if the item is fully locked
                    else -> {
                        BillingViewModel.startPremiumActivity(requireContext())
                    }
                }
            } else {
                // Download or handle non-locked items
                downloadContent(frame) { frame ->
                    frameSelectionListener?.onFrameDownloaded(frame)
                }
            }
        }

        binding.categoryPickerView.adapter = categoryAdapter
        binding.recyclerView.adapter = frameAdapter

        binding.removeButton.setOnClickListener(ActionClickDispatcher(6, this))
        // The index is bounds-checked because it may exceed the loaded list or arrive before
        // collections exist. selectedCollection is set before loadFrames so the frames observer
        // reads that collection's isFree flag.
        binding.categoryPickerView.onScrollStopped = {
            val collections = framesViewModel.collectionsLiveData.value
            if (collections != null && it < collections.size) {

                val collection = collections[it]
                framesViewModel.selectedCollection = collection
                framesViewModel.loadFrames(exportSize, collection)
            }
        }
        framesViewModel.collectionsLiveData.observe(viewLifecycleOwner) { collections ->
            val categories = collections.map { it.title }
            val categoryTitles = categories.toList()
            // Titles keep the order of collections, so a picker index maps straight to the same
            // index in collectionsLiveData.
            categoryAdapter.items = categoryTitles
            // Only the first collection loads here, and it becomes selectedCollection until the
            // picker is scrolled.
            collections.firstOrNull()?.also { collection ->
                framesViewModel.selectedCollection = collection
                framesViewModel.loadFrames(exportSize, collection)
            }
        }

        framesViewModel.framesLiveData.observe(viewLifecycleOwner) { frames: List<StockFrame> ->
            this.frameAdapter.selected = framesViewModel.selectedCollection?.isFree == true
            this.frameAdapter.items = frames.toList()
            // The remove button stays hidden until the first frames list arrives.
            binding.removeButton.isVisible = true
        }

        // Called after both data observers are registered, starting the chain from collections to
        // the first collection's frames.
        framesViewModel.loadCollections(exportSize)

        framesViewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is LoadingUiState -> {
                    binding.loadingLayout.isVisible = uiState.isLoading
                }

                is ExceptionUiState -> {
                    // The context may be null once the fragment is detached, in which case the
                    // literal fallback message is shown.
                    val context = this.context
                    val errorMessage =
                        if (uiState.exception is ConnectivityException) context?.getString(R.string.error_connectivity)
                        else context?.getString(R.string.error_general)
                    showMessage(errorMessage ?: "Something went wrong")
                }
            }

        }
    }


    companion object {
        const val INITIAL_INDEX = 0
    }

}
