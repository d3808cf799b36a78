/*
 * Each call only shows the editor's watermark dialog.
 */
package app.editor.handlers

import com.design.studio.ui.editor.EditorActivity

class ResetEditorAction(private val activity: EditorActivity) : () -> Unit {

    override fun invoke() = activity.run {
        showWatermarkDialog()
    }
}
