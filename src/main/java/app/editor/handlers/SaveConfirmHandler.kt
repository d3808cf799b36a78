/*
 * Calls confirmSave on the activity only for a yes answer; false does nothing.
 */
package app.editor.handlers

import com.design.studio.ui.editor.EditorActivity

class SaveConfirmHandler(private val activity: EditorActivity) : (Boolean) -> Unit {
    override fun invoke(yes: Boolean) {
        if (yes) {
            activity.confirmSave()
        }
    }
}
