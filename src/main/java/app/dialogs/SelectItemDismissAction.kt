/*
 * Sends a chosen menu item to the MenuBottomSheet's onItemSelected and only then dismisses the
 * sheet.
 */
package app.dialogs

import app.studio.listeners.DrawerMenuItem

class SelectItemDismissAction(val dialog: MenuBottomSheet):
    (Int, DrawerMenuItem) -> Unit {

    override fun invoke(index: Int, item: DrawerMenuItem) {
        dialog.onItemSelected(index, item)
        dialog.dismiss()
    }
}
