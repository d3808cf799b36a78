/*
 * Each call ends the editor with result code 0 and ignores the boolean argument.
 */
package app.editor.handlers

import com.design.studio.ui.editor.EditorActivity

class PanelVisibilityHandler(private val activity: EditorActivity) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        val result = 0
        activity.finishWithResult(result)
    }
}
