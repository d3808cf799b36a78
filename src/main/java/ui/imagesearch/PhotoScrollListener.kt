package ui.imagesearch

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.scroll.EndlessScrollListener

/** Loads the next page of the Pexels grid when the end comes near. */
class PhotoScrollListener(
    private val fragment: ImageSearchFragment,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(layoutManager as StaggeredGridLayoutManager) {
    override fun onLoadMore() {
        // true appends the next page instead of clearing the grid.
        fragment.loadPhotos(true)
    }
}
