/*
 * Binds each Board to a draft tile. It sets the board on the data binding, paints a checkerboard
 * behind the icon, opens a delete/duplicate popup from the action button, and forwards row taps to
 * boardClickListener. Popup choices go through MenuItemClickHandler to the onItemClick and
 * onDuplicate hooks, which the owning fragment assigns after creating the adapter.
 */
package app.drafts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding2.BoardItemBinding
import premium.PremiumHelper
import app.ui.adapter.BaseBindingAdapter
import app.common.CheckerboardDrawable
import com.design.studio.model.Board
import com.logo.maker.studio.R

class DraftsAdapter(
    context: Context,
    val boardClickListener: (Board, Int, View) -> Unit
) : BaseBindingAdapter<Board, BoardItemBinding>() {

    /**
     * Called with the board when delete is chosen in its popup menu, not on a row tap; while null,
     * that choice does nothing.
     */
    var onItemClick: ((Board) -> Unit)? = null
    var onDuplicate: ((Board) -> Unit)? = null
    private val gridLightColor = ContextCompat.getColor(context, R.color.gridLight)
    private val gridDarkColor = ContextCompat.getColor(context, R.color.gridDark)
    /**
     * Box count for the checkerboard behind each icon, read once from resources and reused on
     * every bind.
     */
    private val boxCount = context.resources.getInteger(R.integer.editor_drawable_box_count)

    init {
        val freeItems = PremiumHelper.draftsFreeItems
    }

    override fun bindItem(binding: BoardItemBinding, item: Board, position: Int) {
        val board = item
        binding.setBoard(board)
        // A new drawable is built on each bind, so recycled views never share one drawable
        // instance.
        binding.iconView.background = CheckerboardDrawable(
            gridLightColor,
            gridDarkColor,
            boxCount
        )
        // Shows the delete / duplicate menu for this board
        binding.actionButton.setOnClickListener {
            val popupMenu = PopupMenu(it.context, it)
            popupMenu.inflate(R.menu.menu_draft)
            popupMenu.setOnMenuItemClickListener { menuItem -> MenuItemClickHandler(this, board)(menuItem) }
            popupMenu.show()
        }
        // The position is captured at bind time, so it is the adapter position as of the last bind
        // of this view.
        binding.root.setOnClickListener { boardClickListener(board, position, it) }
    }

    override fun createBinding(parent: ViewGroup?): BoardItemBinding {
        val binding: BoardItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent!!.context),
            R.layout.item_draft,
            parent,
            false
        )
        return binding
    }
}
