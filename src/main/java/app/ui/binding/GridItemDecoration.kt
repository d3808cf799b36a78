/*
 * Adds spacing around RecyclerView items. In GRID mode it splits each gap across the columns so
 * that every column gets the same total horizontal offset. In LINEAR mode it reuses the two size
 * fields with their roles swapped and writes vertical offsets per row. The column comes from the
 * span index for staggered grids and from position modulo span count otherwise.
 */
package app.ui.binding

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.logo.maker.studio.R
import extensions.dpToPx

class GridItemDecoration(
    private val spacing: Int,
    private val spanCount: Int,
    private var layoutMode: Int = LINEAR,
    private val includeEdge: Boolean = true
) : RecyclerView.ItemDecoration() {

    companion object {

        const val LINEAR = 1
        const val GRID = 0

    }

    /**
     * Converts the dp spacing to pixels and uses GRID mode.
     */
    constructor(spacingDp: Float, spanCount: Int) : this(
        spacingDp.dpToPx().toInt(),
        spanCount,
        GRID
    )

    constructor(context: Context, spanCount: Int) : this(
        context.resources.getDimensionPixelSize(R.dimen.boards_grid_spacing),
        spanCount,
        GRID
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        when (layoutMode) {

            GRID -> {
                val position = parent.getChildAdapterPosition(view)
                // Staggered items don't fill columns in position order, so the layout params give
                // the real span.
                val column = when (parent.layoutManager) {
                    is StaggeredGridLayoutManager -> (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
                    else -> position % spanCount
                }

                val left: Int
                val right: Int
                val top: Int
                val bottom: Int
                if (includeEdge) {
                    // With spacing 30 and 3 columns, the left/right pairs are 30/10, 20/20 and
                    // 10/30, so each inner gap is 30 and both outer edges are 30.
                    left = spacing - column * spacing / spanCount
                    right = (column + 1) * spacing / spanCount
                    // Only the first row gets a top offset; every item's bottom offset spaces the
                    // rows below it.
                    top = if (position < spanCount) spacing else 0
                    bottom = spacing
                } else {
                    // Without edges, the same 30 and 3 give 0/20, 10/10 and 20/0.
                    left = column * spacing / spanCount
                    right = spacing - (column + 1) * spacing / spanCount
                    top = if (position < spanCount) 0 else spacing
                    bottom = 0
                }

                outRect.set(left, top, right, bottom)
            }

            // In linear mode the first value acts as the span and the second as the spacing
            else -> {
                val position = parent.getChildAdapterPosition(view)
                val column = position % spacing
                if (includeEdge) {
                    rect(outRect, column, position)
                } else {
                    rectNoEdge(outRect, column, position)
                }
            }
        }
    }

    /**
     * Here spanCount holds the pixel gap and spacing holds the count. PickerRecyclerView passes a
     * count of 1 and a gap g, which gives every item a top, bottom and right offset of g, and the
     * first item a left offset of g as well.
     */
    private fun rect(outRect: Rect, column: Int, position: Int) {
        outRect.top = spanCount - column * spanCount / spacing
        outRect.bottom = (column + 1) * spanCount / spacing

        if (position < spacing) {
            outRect.left = spanCount
        }
        outRect.right = spanCount
    }

    private fun rectNoEdge(outRect: Rect, column: Int, position: Int) {
        outRect.top = column * spanCount / spacing
        outRect.bottom = spanCount - (column + 1) * spanCount / spacing
        if (position >= spacing) {
            outRect.left = spanCount
        }
    }
}
