/*
 * Passes the chosen export menu entry to the dialog's selection callback, then closes the dialog.
 */
package app.editor.handlers

import app.studio.listeners.DrawerMenuItem

class ExportOptionSelectedHandler(private val dialog: ExportOptionsDialog) : (Int, DrawerMenuItem) -> Unit {

    override fun invoke(position: Int, item: DrawerMenuItem) {
        dialog.onItemSelected(position, item)
        dialog.dismiss()
    }
}
