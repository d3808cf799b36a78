package listeners

import com.design.studio.model.Board
import com.design.studio.model.Colorx
import com.design.studio.ui.editor.background.stock.model.entity.StockBackground
import com.design.studio.view.BoardView
import controls.BackgroundControlsListener

/**
 * The background panels' listener on a board: each pick replaces the board's background and marks
 * the board changed.
 */
class BoardBackgroundControls(private val boardView: BoardView) : BackgroundControlsListener {

    override fun onColorSelected(color: Colorx) {
        boardView.setBackgroundColor(color, true)
    }

    override fun onBackgroundSelected(background: StockBackground) {
        boardView.setStockBackground(background, true)
    }

    override fun onImageSelected(path: String) {
        boardView.setBackgroundImage(path, true)
    }

    override fun getBoard(): Board = boardView.board
}
