/*
 * Shaped as an AlertDialog onBound callback, it adds a negative button whose handler does nothing
 * and a positive button labelled with the delete string that runs onDelete.
 */
package app.dialogs

import com.logo.maker.studio.R
import app.template.repository.TemplatesFragment
import extensions.setNegativeButton
import extensions.setPositiveButton

class DeleteConfirmDialog(
    val fragment: TemplatesFragment,
    val onDelete: () -> Unit
): (AlertDialog) -> Unit {

    override fun invoke(alertDialog: AlertDialog) {
        alertDialog.setNegativeButton(onClick = IgnoreBooleanA)
        // The button's Boolean is dropped, so onDelete runs whatever value arrives.
        alertDialog.setPositiveButton(fragment.getString(R.string.label_delete), RunActionOnBoolean(onDelete))
    }
}
