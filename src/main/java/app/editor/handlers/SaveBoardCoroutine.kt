package app.editor.handlers

import com.design.studio.model.Board
import com.design.studio.ui.editor.EditorViewModel

/**
 * Coroutine to save board entity to the repository.
 *
 * @param board The editor board.
 * @param callback Receives the saved board's id, if set.
 */
suspend fun EditorViewModel.saveBoard(
  board: Board,
  callback: ((Long) -> Unit)?) {
  val boardId = boardRepository.save(board)
  // Runs only after save returns; with a null callback, the board is just saved.
  callback?.invoke(boardId)
}
