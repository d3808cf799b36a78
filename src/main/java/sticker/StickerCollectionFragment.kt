/*
 * Displays sticker collections in a picker list above a grid of the selected collection's
 * stickers, and lets the user switch between vector and image content. DecorViewModel LiveData
 * feeds both adapters: collections go to the picker, stickers to the grid, and the selected
 * collection sets the grid's free flag. Picker and type-picker events flow back through
 * selectCollection and selectContentType. Sticker taps pass through lock checks before reaching
 * onContentSelected. The purchase flag is re-read on resume and on visibility changes.
 */
package sticker

import content.unlock.ContentListAdapter
import app.billing.BillingViewModel
import app.stickers.collection.StickerCollectionFragment as BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import analytics.CompositeTracker
import com.design.studio.ui.content.decorator.model.entity.StockDecor
import com.design.studio.ui.content.decorator.viewmodel.DecorViewModel
import com.design.studio.ui.editor.common.model.entity.ContentType
import com.android.kit.viewmodel.model.ExceptionUiState
import com.android.kit.viewmodel.model.LoadingUiState
import app.stickers.collection.DownloadableContentAdapter
import app.binding2.RequireAuthBinding as FragmentStickerCollectionBinding
import extensions.hide

class StickerCollectionFragment : BaseFragment<StockDecor>() {

    val viewModel: DecorViewModel by viewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStickerCollectionBinding =
        FragmentStickerCollectionBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        // Re-reading the upgrade flag here lets a purchase made while the fragment was paused
        // unlock items, including one made in the premium screen launched from a sticker tap.
        adapter.setPurchased(BillingViewModel.loadIsUpgraded())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scrolls the grid back to its first item and hides the button itself.
        binding.downloadButton.setOnClickListener {

            with(binding) {
                recyclerView.scrollToPosition(0)
                downloadButton.isVisible = false
            }
        }
        binding.pickerRecyclerView.adapter = collectionAdapter
        // The adapter is built with the upgrade flag as it stands now. Its callback first tracks
        // the selected collection's title, and skips tracking when there is no selection or no
        // title.
        adapter = DownloadableContentAdapter(
            BillingViewModel.loadIsUpgraded(),
            getOrientation(),
        ) { item, index ->
            viewModel.selectedCollectionLiveData.value?.title?.let {
                CompositeTracker.instance.trackSticker(it)
            }
            // Locked items: free ones can be unlocked, the others need premium
            if (adapter.isLocked(index)) {
                // Worked cases: a locked free item that was recently unlocked is selected at once.
                // A locked free item that was not recently unlocked is selected only after the
                // unlock prompt's callback runs. A locked non-free item opens the premium screen
                // and selects nothing.
                if (ContentListAdapter.isFreeItem(index)) {
                    if (adapter.isRecentlyUnlocked(index)) {
                        onContentSelected?.invoke(item)
                    } else {
                        promptUnlockPremium(item) {
                            onContentSelected?.invoke(item)
                        }
                    }
                } else {
                    BillingViewModel.startPremiumActivity(requireContext())
                }
            } else {
                onContentSelected?.invoke(item)
            }

        }

        binding.recyclerView.adapter = adapter
        // The type picker is shown only when the collection has both images and vectors. The
        // starting type prefers vectors, so images=3, vectors=0 gives IMAGE with the picker
        // hidden, and images=3, vectors=2 gives VECTOR with the picker shown.
        binding.pickerRecyclerView.onItemSelected = {
            binding.recyclerView.isVisible = true
            collectionAdapter.items[it]
                .let { collection ->
                    binding.typePickerView.isVisible =
                        collection.images > 0 && collection.vectors > 0
                    val type = if (collection.vectors > 0) {
                        ContentType.VECTOR
                    } else {
                        ContentType.IMAGE
                    }
                    viewModel.selectCollection(it, type)
                }
        }
        with(binding) {
            typePickerView.onScrollStopListener = {
                viewModel.selectContentType(it)
            }
            recyclerView.isVisible = true
            loadingLayout.hide(true)
            errorLayout.hide(true)
            // The loading layout stays visible until collections arrive or a UI state changes it.
            loadingLayout.isVisible = true
        }
        viewModel.collectionsLiveData
            .observe(viewLifecycleOwner) {
                with(binding) {
                    loadingLayout.isVisible = false
                    collectionAdapter.items = it.toList()
                    // Picker visibility here is taken from the last collection in the list.
                    it.lastOrNull()?.run {
                        typePickerView.isVisible = images > 0 && vectors > 0
                    }
                    binding.typePickerView.data = (
                        viewModel.defaultContentTypes().map { type ->
                            requireContext().getString(type.titleRes)
                        }
                    )
                    // The first content type is selected only when at least one collection exists.
                    if (!it.isEmpty()) {
                        viewModel.selectContentType(0)
                    }
                }
            }
        viewModel.stickersLiveData
            .observe(viewLifecycleOwner) {
                adapter.items = it.toList()
                // The grid is marked free only when the current selection is free, and not free
                // when nothing is selected.
                adapter.setSelected(viewModel.selectedCollectionLiveData.value?.isFree ?: false)
            }
        viewModel.selectedCollectionLiveData
            .observe(viewLifecycleOwner) {
                adapter.setSelected(it.isFree)
            }
        viewModel.loadConfigurations()
        viewModel.uiStateLiveData
            .observe(viewLifecycleOwner) {
                // Any state other than these two leaves the layouts unchanged.
                when (it) {
                    is LoadingUiState -> {
                        binding.loadingLayout.isVisible = it.isLoading
                    }

                    is ExceptionUiState -> {
                        binding.loadingLayout.isVisible = false
                        binding.errorLayout.isVisible = true
                        binding.errorTextView.text = it.getLocalizedMessage()
                    }
                }
            }

        // Hides the error and repeats the initial load.
        binding.retryButton.setOnClickListener {
            binding.errorLayout.isVisible = false
            viewModel.loadConfigurations()
        }
        binding.authView.setLoginCallback(this) {
            CompositeTracker.instance.trackLoginNavigation("sticker_collection", it)
            // A successful login reuses the retry path through performClick, so the reload logic
            // stays in one place.
            if (it) {
                binding.retryButton.performClick()
            }
        }
    }

    companion object { const val DEFAULT_INDEX = 0 }

    override fun onUserVisibilityChanged(visible: Boolean) {
        // Refreshes the purchase flag on every visibility change, whether the fragment is shown or
        // hidden.
        adapter.setPurchased(BillingViewModel.loadIsUpgraded())
    }
}
