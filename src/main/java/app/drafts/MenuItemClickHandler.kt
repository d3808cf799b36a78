/*
 * Maps a draft popup choice to the adapter's delete or duplicate hook for one board. Any other
 * item id does nothing, and true is returned for every item, so the click counts as handled.
 */
package app.drafts

import android.view.MenuItem
import com.design.studio.model.Board
import com.logo.maker.studio.R

class MenuItemClickHandler(
    private val adapter: DraftsAdapter,
    private val board: Board,
) : (MenuItem) -> Boolean {

    override fun invoke(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_delete -> adapter.onItemClick?.invoke(board)
            R.id.action_duplicate -> adapter.onDuplicate?.invoke(board)
        }
        return true
    }
}
