package dialog

import androidx.fragment.app.Fragment
import app.dialogs.AlertDialog
import com.logo.maker.studio.R
import extensions.negativeButton
import extensions.positiveButton

/**
 * Buttons of a confirm dialog shown by [fragment]: the positive one runs [action], the negative
 * one only closes the dialog.
 */
class DialogAction(
    private val fragment: Fragment,
    private val action: () -> Unit
) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        dialog.positiveButton(fragment.getString(R.string.label_delete)) { action() }
        dialog.negativeButton(fragment.getString(R.string.cta_cancel))
    }
}
