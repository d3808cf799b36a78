package com.design.studio.ui.editor

import com.design.studio.model.sticker.StickerData

/**
 * Action that duplicates the currently active sticker in the editor and adds the copy to the board.
 *
 * @param activity The editor activity hosting the action.
 */
class StickerCopyAction(private val activity: EditorActivity) : (Boolean) -> Unit {
    override fun invoke(copySticker: Boolean) {
        val boardView = activity.boardView
        val currentStickerData = boardView.activeSticker?.data
        val copiedStickerData = StickerData.copy(currentStickerData)
        // The copy is centred but not selected, so the original stays active; a null copy adds
        // nothing.
        copiedStickerData?.let { boardView.addSticker(it, updateBoard = true, selectSticker = false, hide = true) }
    }
}
