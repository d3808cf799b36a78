/*
 * Turns end-of-list scrolling in a staggered grid into loadPhotos(true), so the fragment fetches
 * the next page and keeps existing items.
 */
package app.photosearch

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.scroll.EndlessScrollListener

class StaggeredLoadMoreListener(
    private val fragment: ImageSearchFragment,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(layoutManager as StaggeredGridLayoutManager) {
    override fun onLoadMore() {
        fragment.loadPhotos(true)
    }
}
