package app.ui.scroll

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Asks for the next page ([onLoadMore]) when the list is scrolled to within [visibleThreshold]
 * items of its end. After asking, it waits until the list has grown before asking again.
 */
abstract class EndlessScrollListener(
    private val layoutManager: RecyclerView.LayoutManager?,
    private val visibleThreshold: Int = 5
) : RecyclerView.OnScrollListener() {

    /** Pages asked for since the last reset. */
    var currentPage = 0
        private set

    private var previousTotalItemCount = 0
    private var loading = true

    /** Loads the next page and appends it to the list. */
    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = layoutManager ?: recyclerView.layoutManager ?: return
        val totalItemCount = manager.itemCount
        val lastVisible = when (manager) {
            is StaggeredGridLayoutManager ->
                manager.findLastVisibleItemPositions(null).maxOrNull() ?: 0
            is GridLayoutManager -> manager.findLastVisibleItemPosition()
            is LinearLayoutManager -> manager.findLastVisibleItemPosition()
            else -> 0
        }
        // The list was emptied: start over.
        if (totalItemCount < previousTotalItemCount) {
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        // The list grew since the last request: that page has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        if (!loading && lastVisible + visibleThreshold >= totalItemCount && totalItemCount > 0) {
            currentPage++
            loading = true
            onLoadMore()
        }
    }

    /** Starts over at [page], as for a new list (e.g. a new search). */
    fun reset(page: Int) {
        currentPage = page
        previousTotalItemCount = 0
        loading = true
    }

    /** Starts over at the first page. */
    fun resetState() = reset(0)
}
