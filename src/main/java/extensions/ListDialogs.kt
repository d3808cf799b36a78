@file:JvmName("ListDialogs")

package extensions

import app.base.ui.BaseActivity
import app.dialogs.MenuDialog
import app.studio.listeners.DrawerMenuItem

/**
 * Shows a list of [items] under [title] in the app's menu dialog; picking one reports its index
 * and item to [onItemSelected] and closes the dialog.
 */
fun showListDialog(
    activity: BaseActivity<*>,
    title: String,
    items: List<DrawerMenuItem>,
    onItemSelected: (Int, DrawerMenuItem) -> Unit
): MenuDialog {
    val dialog = MenuDialog(activity, title, ArrayList(items), onItemSelected)
    dialog.show()
    return dialog
}
