/*
 * Sends a chosen menu item to the MenuDialog's onItemSelected and only then dismisses the dialog.
 */
package app.dialogs

import app.studio.listeners.DrawerMenuItem

class MenuItemDismissAction(val dialog: MenuDialog):
    (Int, DrawerMenuItem) -> Unit {

    override fun invoke(index: Int, item: DrawerMenuItem) {
        dialog.onItemSelected(index, item)
        dialog.dismiss()
    }
}
