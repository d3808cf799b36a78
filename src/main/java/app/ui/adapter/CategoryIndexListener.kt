/*
 * Passes each index to the recycler view's scroll-stop listener, when one is set.
 */
package app.ui.adapter

import com.design.studio.ui.common.CategoryRecyclerView

class CategoryIndexListener(private val recyclerView: CategoryRecyclerView) : (Int) -> Unit {

    override fun invoke(index: Int) {
        recyclerView.onScrollStopListener?.invoke(index)
    }
}
