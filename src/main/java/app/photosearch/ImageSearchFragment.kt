/*
 * Shows a grid of photos from UnsplashViewModel: it searches by the current query when it has
 * non-whitespace text and fetches the unfiltered list otherwise. Tapping a photo either hands a
 * downloaded photo to the host activity or starts its download. onViewCreated wires the adapter,
 * the load-more scroll listener and the observers, then loads the first page. onQueryChanged and
 * the scroll listener both go through loadPhotos. Download progress comes back through
 * PhotoDownloadCallback, which updates the photo and refreshes its item in photoAdapter.
 */
package app.photosearch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import analytics.CompositeTracker
import app.binding2.PhotoGridBaseBinding
import app.ui.binding.GridItemDecoration
import app.ui.imagepicker.BaseDownloadFragment
import app.ui.imagepicker.ImageSettings
import app.ui.photos.PhotoAdapter
import extensions.visible
import com.android.kit.viewmodel.model.ExceptionUiState
import com.android.kit.viewmodel.model.LoadingUiState
import com.design.studio.ui.images.ImagesActivity
import com.design.studio.ui.images.unsplash.UnsplashViewModel
import com.design.studio.ui.images.unsplash.entity.PhotoUnsplash
import com.logo.maker.studio.R
import zoomdialog.ImageZoomDialog

class ImageSearchFragment : BaseDownloadFragment<PhotoGridBaseBinding>() {

    /**
     * A tap on a photo that is not downloaded starts work only while downloadingProgress is 0, so
     * a second tap after the download is enqueued (progress 1) does nothing; the position captured
     * here is the row the callback refreshes later.
     */
    val photoAdapter = PhotoAdapter<PhotoUnsplash>(onPhotoClick = { position, photo ->
        if (photo.isDownloaded) { // Let user pick the downloaded photo
            if (activity is ImagesActivity) {
                CompositeTracker.trackViewChoice("import_image", "unsplash")
                (activity as ImagesActivity).setPathResult(photo.localPath!!)
            }
        } else { // Download the photo
            if (photo.downloadingProgress == 0) {
                vm.reportDownload(photo)
                downloadPhoto(photo, PhotoDownloadCallback(position, this, photo))
            }
        }
    })

    val vm by viewModels<UnsplashViewModel>()
    var query: String = ""
    /**
     * Created in onViewCreated for each new view, because it holds that view's layout manager.
     */
    private lateinit var scrollListener: StaggeredLoadMoreListener

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // settings is assigned only when the host implements ImageSettings.
        if (context is ImageSettings) {
            settings = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        photoAdapter.onPhotoDetail = { photo ->
            ImageZoomDialog.Launcher.show(childFragmentManager, photo)
        }

        // The loading layout shows before the first request; after that, LoadingUiState values
        // drive it.
        binding.loadingLayout.visible(true)

        // The listener must exist before loadPhotos runs at the end of this method, because a
        // fresh load calls resetState on it; the layout manager must be a
        // StaggeredGridLayoutManager or the cast in the listener throws.
        scrollListener = StaggeredLoadMoreListener(this, binding.photosRecyclerView.layoutManager)
        binding.photosRecyclerView.apply {
            setHasFixedSize(true)
            adapter = photoAdapter

            val spanCount = resources.getInteger(R.integer.image_span)
            addItemDecoration(GridItemDecoration(requireContext(), spanCount))
            addOnScrollListener(scrollListener)
        }

        vm.apply {
            // Observers are bound to viewLifecycleOwner, so each new view registers its own and
            // they stop with that view.
            photos.observe(viewLifecycleOwner) { photos ->
                photoAdapter.setItems(photos)
            }

            // Only loading state changes the UI; an ExceptionUiState leaves the grid and loading
            // layout as they are.
            uiState.observe(viewLifecycleOwner) {
                if (it is LoadingUiState) {
                    binding.loadingLayout.isVisible = it.isLoading
                } else if (it is ExceptionUiState) {
                    // Do nothing
                }
            }
        }

        loadPhotos()
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): PhotoGridBaseBinding {
        return PhotoGridBaseBinding.inflate(inflater, container, false)
    }

    /**
     * The query is stored first because loadPhotos reads the field, not a parameter.
     */
    override fun onQueryChanged(query: String) {
        this.query = query
        loadPhotos()
    }

    fun loadPhotos(loadMore: Boolean = false) {
        // Once state is saved or the fragment is destroyed, it returns without touching the
        // adapter, listener or view model.
        if (isStateSaved || lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        // A fresh load empties the grid and resets the listener's paging, while loadMore = true
        // keeps both so the next page appends.
        if (!loadMore) {
            photoAdapter.clearItems()
            scrollListener.resetState()
        }

        // For example, "  " fails this test and falls through to fetchPhotos.
        if (query.isNotEmpty() && !query.isBlank()) {
            vm.searchPhotos(loadMore, query)
        } else {
            vm.fetchPhotos(loadMore)
        }
    }

    companion object {
        const val NO_INDEX = -1
    }
}
