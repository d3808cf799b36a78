/*
 * Undoes a rotation by setting the sticker back to a saved angle, then adds a new action to
 * PendingActions holding the angle it replaced, so the step can be reversed again.
 */
package sticker

import com.design.studio.model.sticker.StickerData
import undo.PendingActions

class RotationUndoAction(
    private val sticker: BaseStickerView<StickerData>,
    private val rotation: Float,
) : () -> Unit {
    override fun invoke() {
        val currentRotation = sticker.rotation
        sticker.rotation = rotation
        // Registers the inverse action that restores the previous rotation
        PendingActions.add(false, RotationUndoAction(sticker, currentRotation))
    }
}
