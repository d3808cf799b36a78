/*
 * Builds item_template rows through data binding and fills each with a Board: createBinding
 * inflates the row, and bindItem sets the board, turns off its watermark and calls
 * setupClick(true) on the click view.
 */
package adapter

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import app.binding2.BoardBaseBinding
import app.ui.binding.BindingListAdapter
import com.design.studio.model.Board
import com.logo.maker.studio.R
import extensions.setupClick

class TemplateAdapter : BindingListAdapter<Board, BoardBaseBinding>() {

    override fun createBinding(parent: ViewGroup?): BoardBaseBinding {
        // A null parent throws here.
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent!!.context), R.layout.item_template, parent, false, null
        )
    }

    override fun bindItem(binding: BoardBaseBinding, item: Board, position: Int) {
        binding.setBoard(item)
        binding.boardView.showWaterMark = false
        binding.clickView.setupClick(true)
    }
}
