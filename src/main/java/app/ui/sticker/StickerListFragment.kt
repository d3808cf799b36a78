/*
 * Shows sticker collections in a picker list and the chosen collection's stickers in a content
 * list, with loading, error and login views around them. StickerViewModel drives the screen:
 * loadConfigurations fetches collections, LiveData observers fill collectionAdapter and adapter,
 * and picker and type-picker selections call back into the view model, whose LiveData then updates
 * the lists. Tapping a sticker runs an unlock check that passes it to onContentSelected, asks the
 * user to unlock it, or opens the premium screen. The purchase flag comes from
 * BillingViewModel.loadIsUpgraded when the adapter is built and on every resume.
 */
package app.ui.sticker

import content.unlock.ContentListAdapter
import app.billing.BillingViewModel
import app.stickers.collection.StickerCollectionFragment
import helpers.AdsHelper
import analytics.CompositeTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.android.kit.viewmodel.model.ExceptionUiState
import com.android.kit.viewmodel.model.LoadingUiState
import com.design.studio.ui.content.sticker.model.entity.StockSticker
import com.design.studio.ui.content.sticker.viewmodel.StickerViewModel
import com.design.studio.ui.editor.common.model.entity.ContentType
import app.stickers.collection.DownloadableContentAdapter
import app.dialogs.ActionClickListener

class StickerListFragment : StickerCollectionFragment<StockSticker>() {
    val viewModel: StickerViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Re-reads the upgrade flag on each resume, so a purchase made on another screen shows up
        // when the user returns.
        this.adapter.setPurchased(BillingViewModel.loadIsUpgraded())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding.downloadButton.setOnClickListener(
            { }
        )
        this.binding.pickerRecyclerView.setAdapter(this.collectionAdapter)
        // The click lambda reads this.adapter when a click happens, not when the lambda is built,
        // so it uses the adapter assigned here.
        this.adapter =
            DownloadableContentAdapter(BillingViewModel.loadIsUpgraded(), this.getOrientation(),
                { item, position ->
                    val selectedCollection = this.viewModel.selectedCollectionLiveData.value
                    // Tracking uses the selected collection's title and is skipped when there is
                    // no selection or no title. It runs before the lock check, so taps on locked
                    // items are counted too.
                    if (selectedCollection != null) {
                        val title = selectedCollection.title
                        if (title != null) {
                            CompositeTracker.trackSticker(title)
                        }
                    }

                    // Three outcomes. An unlocked item is selected at once. A locked item that
                    // passes isFreeItem is selected immediately if recently unlocked, otherwise
                    // only in promptUnlockPremium's callback. Any other locked item opens the
                    // premium screen and selects nothing.
                    if(this.adapter.isLocked(position)){
                        if(ContentListAdapter.isFreeItem(position)){
                            if(this.adapter.isRecentlyUnlocked(position)){
                                this.onContentSelected?.invoke(item)
                            }else{
                               this.promptUnlockPremium(item){
                                   this.onContentSelected?.invoke(item)
                               }
                            }
                        }else{
                            BillingViewModel.startPremiumActivity(this.requireContext())
                        }
                    }else{
                        this.onContentSelected?.invoke(item)
                    }
                })


        this.binding.recyclerView.setAdapter(this.adapter)
        // Picking a collection chooses its starting content type: vectors if it has any, else
        // images. Example: images 3 and vectors 0 selects IMAGE and hides the type picker; images
        // 3 and vectors 2 selects VECTOR and shows it.
        this.binding.pickerRecyclerView.onItemSelected = { position: Int ->
            this.binding.recyclerView.setVisibility(0)
            val collection = this.collectionAdapter.items.get(position)

            if (collection.images <= 0 || collection.vectors <= 0) {
                this.binding.typePickerView.setVisibility(8)
            } else {
                this.binding.typePickerView.setVisibility(0)
            }

            val type: ContentType
            if (collection.vectors > 0) {
                type = ContentType.VECTOR
            } else {
                type = ContentType.IMAGE
            }

            this.viewModel.selectCollection(position, type)
        }
        // The index goes to selectContentType unchanged, so it must match the order of
        // defaultContentTypes used to fill the picker's labels.
        this.binding.typePickerView.onScrollStopListener = ({ position ->
            this.viewModel.selectContentType(
                position
            )
        })
        this.binding.recyclerView.setVisibility(0)
        val loadingLayout = this.binding.loadingLayout
        AdsHelper.configure(loadingLayout, true)
        val errorLayout = this.binding.errorLayout
        AdsHelper.configure(errorLayout, true)
        this.binding.loadingLayout.setVisibility(0)
        // Each new sticker list re-applies setSelected from the current collection's isFree,
        // defaulting to false when no collection is selected.
        this.viewModel.contentsLiveData.observe(this.getViewLifecycleOwner()) { stickers ->
            this.adapter.items = stickers.toMutableList()
            val selectedCollection = this.viewModel.selectedCollectionLiveData.value
            this.adapter.setSelected(if (selectedCollection != null) selectedCollection.isFree else false)
        }
        this.viewModel.selectedCollectionLiveData.observe(this.getViewLifecycleOwner()) { collection ->
            this.adapter.setSelected(collection.isFree)
        }
        // Called after the content observers are registered and before the collections observer,
        // which handles the result.
        viewModel.loadConfigurations()
        this.viewModel.collectionsLiveData.observe(this.getViewLifecycleOwner()) { collections ->
            this.binding.loadingLayout.setVisibility(8)

            // Type-picker visibility follows the first collection, using the same
            // both-types-present rule as picker selection.
            val selectedCollection = collections.firstOrNull()
            if (selectedCollection != null) {
                if (selectedCollection.images <= 0 || selectedCollection.vectors <= 0) {
                    this.binding.typePickerView.setVisibility(8)
                } else {
                    this.binding.typePickerView.setVisibility(0)
                }
            }
            this.collectionAdapter.items = collections.toMutableList()
            val adapter = this.binding.typePickerView
            // Picker labels are the string resources of defaultContentTypes, in the same order.
            val content = viewModel.defaultContentTypes()
            var data = content.map { requireContext().getString(it.titleRes) }
            adapter.data = data
            // Type index 0 is selected only when at least one collection arrived, so an empty list
            // leaves the view model's selection untouched.
            if (collections.isNotEmpty()) {
                this.viewModel.selectContentType(0)
            }
        }
        // A loading state only toggles the loading layout with its isLoading flag. An exception
        // state also changes the error layout and fills errorTextView with the localized message.
        // Any other state is ignored.
        this.viewModel.uiState.observe(this.getViewLifecycleOwner()) { uiState ->
            if (uiState is LoadingUiState) {
                this.binding.loadingLayout.setVisibility(if (uiState.isLoading) 0 else 8)
            } else if (uiState is ExceptionUiState) {
                this.binding.loadingLayout.setVisibility(8)
                this.binding.errorLayout.setVisibility(0)
                this.binding.errorTextView.setText(uiState.getLocalizedMessage())
            }
        }
        this.binding.retryButton.setOnClickListener(
            ActionClickListener(
                4,
                this
            )
        )
        this.binding.authView.setLoginCallback(this) { login: Boolean ->
            CompositeTracker.trackLoginNavigation("sticker_collection", login)
            if (login) {
                // After a successful login the retry button is clicked programmatically, reusing
                // whatever reload its listener performs.
                this.binding.retryButton.performClick()
            }
        }
    }

    override fun onUserVisibilityChanged(visible: Boolean) {
        this.adapter.setPurchased(visible)
    }

  companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
