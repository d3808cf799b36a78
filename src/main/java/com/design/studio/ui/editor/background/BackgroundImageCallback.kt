package com.design.studio.ui.editor.background

import callbacks.BoardBackgroundCallback
import com.design.studio.model.Board
import com.design.studio.view.BoardView

/**
 * The image picker's callback in the Background tool: the picked file becomes the board's
 * background image, and "remove" takes the picture off the board.
 */
class BackgroundImageCallback(private val boardView: BoardView) : BoardBackgroundCallback {

    override fun addImageSticker(path: String) = boardView.backgroundControlsCallback.onImageSelected(path)

    override fun clearSelection() {
        boardView.clearBackgroundImage()
        boardView.clearBackground()
        boardView.updated = true
    }

    override fun getBoard(): Board = boardView.board
}
