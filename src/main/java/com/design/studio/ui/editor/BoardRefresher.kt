package com.design.studio.ui.editor

/**
 * Action that removes the active sticker from the board.
 *
 * @param activity The editor activity hosting the action.
 */
class BoardRefresher(private val activity: EditorActivity) : (Boolean) -> Unit {
    override fun invoke(refreshBoard: Boolean) {
        val boardView = activity.boardView
        val currentSticker = boardView.activeSticker
        // With no active sticker nothing is removed; the Boolean argument has no effect.
        currentSticker?.let { boardView.removeSticker(it) }
    }
}
