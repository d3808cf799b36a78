package app.injection.logo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import analytics.CompositeTracker
import app.billing.BillingViewModel
import app.binding2.RequireAuthBinding
import app.stickers.collection.DownloadableContentAdapter
import com.android.kit.viewmodel.model.ExceptionUiState
import com.android.kit.viewmodel.model.LoadingUiState
import com.design.studio.ui.content.logo.model.entity.StockLogo
import com.design.studio.ui.content.logo.viewmodel.LogoViewModel
import com.design.studio.ui.editor.common.model.entity.ContentType
import content.unlock.ContentListAdapter

/**
 * The logo picker: lists the logo collections of [LogoViewModel] (collection picker, vector/image
 * picker, grid of logos) and hands the picked logo to [listener]. Locked logos follow the content
 * rules: a free one unlocked within the last day is handed over at once, another free one after the
 * unlock prompt, a paid one opens the premium screen. The "ORIENTATION" argument sets the grid's
 * page layout.
 */
class OrientationPickerFragment : LogoCollectionBaseFragment<StockLogo>() {

    val viewModel: LogoViewModel by viewModels()

    /** Receives the picked logo: the editor adds it as a sticker, the logo-first flow opens templates. */
    @JvmField
    var listener: ((StockLogo) -> Unit)? = null

    override fun onResume() {
        super.onResume()
        // The purchase can change on the premium screen, so locks are re-read on every return.
        adapter.setPurchased(BillingViewModel.loadIsUpgraded())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pickerRecyclerView.adapter = collectionAdapter
        adapter = DownloadableContentAdapter(BillingViewModel.loadIsUpgraded(), getOrientation()) { item, position ->
            viewModel.selectedCollectionLiveData.value?.title?.let { CompositeTracker.trackLogo(it, item.name) }
            if (adapter.isLocked(position)) {
                if (ContentListAdapter.isFreeItem(position)) {
                    if (adapter.isRecentlyUnlocked(position)) {
                        listener?.invoke(item)
                    } else {
                        promptUnlockPremium(item) { listener?.invoke(it) }
                    }
                } else {
                    BillingViewModel.startPremiumActivity(requireContext())
                }
            } else {
                listener?.invoke(item)
            }
        }
        binding.recyclerView.adapter = adapter

        // Picking a collection lists its vectors when it has any, else its images; the type
        // picker shows only for collections that have both.
        binding.pickerRecyclerView.onSelectionChanged = { position ->
            val collection = collectionAdapter.items[position]
            binding.typePickerView.visibility =
                if (collection.images > 0 && collection.vectors > 0) View.VISIBLE else View.GONE
            viewModel.selectCollection(position, if (collection.vectors > 0) ContentType.VECTOR else ContentType.IMAGE)
        }
        binding.typePickerView.onScrollStopListener = { position -> viewModel.selectContentType(position) }
        binding.typePickerView.data = viewModel.defaultContentTypes().map { getString(it.titleRes) }

        binding.loadingLayout.visibility = View.VISIBLE
        binding.errorLayout.visibility = View.GONE
        viewModel.collectionsLiveData.observe(viewLifecycleOwner) { collections ->
            binding.loadingLayout.visibility = View.GONE
            collections.firstOrNull()?.let {
                binding.typePickerView.visibility = if (it.images > 0 && it.vectors > 0) View.VISIBLE else View.GONE
            }
            collectionAdapter.items = collections
        }
        viewModel.contentsLiveData.observe(viewLifecycleOwner) { logos ->
            adapter.items = logos
            adapter.setSelected(viewModel.selectedCollectionLiveData.value?.isFree ?: false)
        }
        viewModel.selectedCollectionLiveData.observe(viewLifecycleOwner) { adapter.setSelected(it.isFree) }
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState is LoadingUiState) {
                binding.loadingLayout.visibility = if (uiState.isLoading) View.VISIBLE else View.GONE
            } else if (uiState is ExceptionUiState) {
                binding.loadingLayout.visibility = View.GONE
                binding.errorLayout.visibility = View.VISIBLE
                binding.errorTextView.text = uiState.getLocalizedMessage()
            }
        }
        binding.retryButton.setOnClickListener {
            // Only the error layout is hidden; no loading layout is shown before the retry.
            (binding as RequireAuthBinding).errorLayout.visibility = View.GONE
            viewModel.retry()
        }
        viewModel.loadConfigurations()
        // A successful login reloads the collections through the retry button's handler.
        binding.authView.setLoginCallback(this) {
            if (it) {
                binding.retryButton.performClick()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
