/*
 * Spaces grid items like GridItemDecoration's GRID mode, but with the axes turned. The column
 * index spreads the gap over top and bottom, and the first spanCount positions get the leading
 * left offset.
 */
package app.ui.binding

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingDecoration(
    private val spacing: Int,
    private val spanCount: Int,
    private val includeEdge: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        var l: Int
        var t: Int
        var r: Int
        var b: Int

        val position = parent.getChildAdapterPosition(view)
        val column = when (parent.layoutManager) {
            is StaggeredGridLayoutManager -> (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
            else -> position % spanCount
        }

        if (includeEdge) {
            // With spacing 30 and 3 spans, the top/bottom pairs are 30/10, 20/20 and 10/30.
            t = spacing - column * spacing / spanCount
            b = (column + 1) * spacing / spanCount
            r = spacing
            l = if (position < spanCount) spacing else 0
        } else {
            t = column * spacing / spanCount
            b = spacing - (column + 1) * spacing / spanCount
            // Without edges, only items past the first spanCount get a left offset, and no item
            // gets a right one.
            l = if (position >= spanCount) spacing else 0
            r = 0
        }

        outRect.set(l, t, r, b)
    }
}
