package app.ui.adapter

import android.view.View
import com.design.studio.ui.common.CategoryRecyclerView

/**
 * Row click of a category picker: reports the row's bind-time position to the adapter's onItemClick.
 */
class ItemClickListener(
    private val adapter: CategoryRecyclerView.Adapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClick(position)
    }
}
