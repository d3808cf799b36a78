package app.editor.handlers

import com.design.studio.ui.editor.EditorActivity

/**
 * Discard button of the exit dialog: leaves the editor without saving, through
 * [PanelVisibilityHandler] (result 0).
 */
class DiscardConfirmHandler(private val activity: EditorActivity) : (Boolean) -> Unit {
    override fun invoke(discard: Boolean) {
        PanelVisibilityHandler(activity).invoke(discard)
    }
}
