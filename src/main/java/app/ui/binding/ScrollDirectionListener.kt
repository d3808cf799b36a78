/*
 * Turns each scroll delta into one Direction. Vertical movement wins over horizontal, and a zero
 * delta on both axes reports LEFT.
 */
package app.ui.binding

import androidx.recyclerview.widget.RecyclerView

class ScrollDirectionListener(val listener: (direction: Direction) -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        listener(
            if (dy > 0) Direction.DOWN
            else if (dy < 0) Direction.UP
            else if (dx > 0) Direction.RIGHT
            else Direction.LEFT
        )
    }
}
