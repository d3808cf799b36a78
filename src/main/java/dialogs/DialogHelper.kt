package dialogs

import android.content.Context
import app.base.ui.BaseActivity
import app.dialogs.AlertDialog
import app.dialogs.MenuDialog
import app.studio.listeners.DrawerMenuItem
import extensions.alertDialog
import extensions.negativeButton
import extensions.positiveButton

/**
 * The home screen's dialog calls: the app's alert dialog and its buttons, the list dialog and the
 * e-mail intent, as written in extensions.
 */
object DialogHelper {

    /** Shows the app's alert dialog; [builder] adds its buttons once the views exist. */
    fun alertDialog(
        context: Context,
        message: String?,
        title: String,
        cancelable: Boolean,
        builder: (AlertDialog) -> Unit
    ): AlertDialog = context.alertDialog(message, title, cancelable, builder)

    fun positiveButton(dialog: AlertDialog, text: String, onClick: (Boolean) -> Unit = {}) =
        dialog.positiveButton(text, onClick)

    fun negativeButton(dialog: AlertDialog, text: String, onClick: (Boolean) -> Unit = {}) =
        dialog.negativeButton(text, onClick)

    fun sendEmail(context: Context, email: String) = extensions.sendEmail(context, email)

    fun showListDialog(
        activity: BaseActivity<*>,
        title: String,
        items: List<DrawerMenuItem>,
        onItemSelected: (Int, DrawerMenuItem) -> Unit
    ): MenuDialog = extensions.showListDialog(activity, title, items, onItemSelected)
}
