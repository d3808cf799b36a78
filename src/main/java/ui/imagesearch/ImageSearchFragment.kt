/*
 * Shows a grid of photos, either curated or searched by the current query, loaded through
 * PexelViewModel. onViewCreated wires the adapter, scroll listener and LiveData observers, then
 * requests the first load; onQueryChange stores a new query and reloads from an empty list.
 * Tapping a downloaded photo returns its local path to ImagesActivity and closes it, while tapping
 * one whose downloadingProgress is 0 starts a download. Error states from the view model are
 * ignored.
 */
package ui.imagesearch

import analytics.CompositeTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.binding2.PhotoGridBaseBinding
import app.ui.binding.GridItemDecoration
import callbacks.ImageListener
import com.android.kit.viewmodel.model.ExceptionUiState
import com.android.kit.viewmodel.model.LoadingUiState
import com.android.kit.viewmodel.model.UiState
import com.design.studio.model.pexel.PhotoPexel
import com.design.studio.ui.images.ImagesActivity
import com.design.studio.ui.images.pexel.PexelViewModel
import com.logo.maker.studio.R
import extensions.setVisible
import app.ui.scroll.EndlessScrollListener
import pexels.PexelPhotoAdapter
import zoomdialog.ImageZoomDialog

class ImageSearchFragment : BaseFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * A downloaded photo is returned with RESULT_OK under "Image.Path" only when the host is
     * ImagesActivity, otherwise the tap does nothing; a photo that is not downloaded starts a
     * download only at progress 0, and any other progress value does nothing.
     */
    val photoAdapter = PexelPhotoAdapter<PhotoPexel> { position, photo ->
        if (photo.isDownloaded) {
            val activity = this.activity
            if (activity is ImagesActivity) {
                CompositeTracker.trackViewChoice("import_image", "pexels")
                activity.setResult(
                    Activity.RESULT_OK, Intent().putExtra(
                        "Image.Path",
                        photo.localPath!!
                    )
                )
                activity.finish()
            }
        } else if (photo.downloadingProgress == 0) {
            downloadPhoto(
                photo, PhotoDownloadCallback(
                    position, photo, this
                )
            )
        }
    }


    private val viewModelDelegate = viewModels<PexelViewModel>()
    private val pexelViewModel: PexelViewModel
        get() = viewModelDelegate.value

    /**
     * An empty or blank query makes loadPhotos fall back to curated photos.
     */
    private var searchQuery: String = ""

    /**
     * Created in onViewCreated because it reads the layout manager from binding, so it must first
     * be used after the view is created.
     */
    private lateinit var scrollListener: EndlessScrollListener


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement ImageListener, listener keeps its previous value.
        if (context is ImageListener) listener = context
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding {
        return PhotoGridBaseBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This handler is separate from the constructor callback and opens the photo in a zoom
        // dialog through the child fragment manager.
        photoAdapter.onPhotoClick = { photo ->
            ImageZoomDialog.Launcher.show(childFragmentManager, photo)
        }

        val loadingLayout = (binding as PhotoGridBaseBinding).loadingLayout
        loadingLayout.setVisible(true)

        val recyclerView = (binding as PhotoGridBaseBinding).photosRecyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.setAdapter(photoAdapter)

        val span = recyclerView.resources.getInteger(R.integer.image_span)
        recyclerView.addItemDecoration(GridItemDecoration(requireContext(), span))
        // This must be assigned before loadPhotos(false) below, because loadPhotos calls
        // scrollListener.reset and an unassigned lateinit property would throw.
        scrollListener = PhotoScrollListener(this, recyclerView.layoutManager)
        recyclerView.addOnScrollListener(scrollListener)

        pexelViewModel.photos.observe(viewLifecycleOwner, Observer {
            photoAdapter.setItems(it)
        })

        // Only LoadingUiState changes the UI by toggling the loader; other states, including null,
        // leave it unchanged.
        pexelViewModel.uiState.observe(viewLifecycleOwner, Observer<UiState?> { state ->

            if (state is LoadingUiState) {
                val loadingLayout = (binding as PhotoGridBaseBinding).loadingLayout
                loadingLayout.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            } else if (state is ExceptionUiState) {
                // Errors are not shown in this list.
            }
        })

        loadPhotos(false)
    }


    override fun onQueryChange(query: String) {
        this.searchQuery = query
        loadPhotos(false)
    }


    /**
     * With loadMore false, the current items are cleared and the scroll listener is reset before
     * the request; with true, existing items stay.
     */
    fun loadPhotos(loadMore: Boolean) {
        if (!loadMore) {
            photoAdapter.items.clear()
            photoAdapter.notifyDataSetChanged()
            scrollListener.reset(0)
        }

        // For example, a query of "  " is not empty but is blank, so curated photos are loaded
        // instead of a search.
        if (searchQuery.isNotEmpty() && searchQuery.isNotBlank()) {
            pexelViewModel.searchPhotos(
                loadMore, searchQuery
            )
        } else {
            pexelViewModel.curatedPhotos(loadMore)
        }
    }


}
