@file:JvmName("Dialogs")

package extensions

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dialogs.AlertDialog
import app.dialogs.DialogOrLockClickListener
import app.dialogs.DialogOrVisibilityClickListener

/////////////////////////////////////
// Showing the app's alert dialog
/////////////////////////////////////

/**
 * Shows the app's alert dialog with [title] and [message]. [builder] runs once the dialog's views
 * exist and adds its buttons (positiveButton, negativeButton, ...). Returns the dialog.
 */
fun Context.alertDialog(
    message: String?,
    title: String,
    cancelable: Boolean = true,
    builder: (AlertDialog.() -> Unit)? = null
): AlertDialog {
    val dialog = AlertDialog(this, title, message, cancelable, false, builder)
    dialog.show()
    return dialog
}

/** Shows the app's alert dialog; see [Context.alertDialog]. */
fun Context.showAlertDialog(
    message: String?,
    title: String,
    cancelable: Boolean = true,
    builder: (AlertDialog.() -> Unit)? = null
): AlertDialog = alertDialog(message, title, cancelable, builder)

/**
 * Shows the app's alert dialog over this fragment's activity; see [Context.alertDialog]. Null,
 * with nothing shown, when the fragment has no context.
 */
fun Fragment.showAlertDialog(
    message: String?,
    title: String,
    cancelable: Boolean = true,
    builder: (AlertDialog.() -> Unit)? = null
): AlertDialog? = context?.alertDialog(message, title, cancelable, builder)

/** Same as [Fragment.showAlertDialog]. */
fun Fragment.showAlert(
    message: String?,
    title: String,
    cancelable: Boolean = true,
    builder: (AlertDialog.() -> Unit)? = null
): AlertDialog? = showAlertDialog(message, title, cancelable, builder)

/**
 * Shows the app's alert dialog; [okActionCallback] adds its buttons (an OK/Cancel pair of the
 * caller's choosing).
 */
fun buildOkCancelAlertDialog(
    context: Context,
    msg: String?,
    title: String,
    isCancelable: Boolean,
    okActionCallback: AlertDialog.() -> Unit
): AlertDialog = context.alertDialog(msg, title, isCancelable, okActionCallback)

/////////////////////////////////////
// Buttons
/////////////////////////////////////

/**
 * The listeners get the "never again" checkbox state while the box is shown, and null otherwise;
 * the buttons' callbacks take a plain Boolean, so null reaches them as false.
 */
private fun ((Boolean) -> Unit).acceptingNull(): (Boolean?) -> Unit = { checked -> this(checked ?: false) }

private fun TextView.showAs(text: String, listener: View.OnClickListener) {
    this.text = text
    visibility = View.VISIBLE
    setOnClickListener(listener)
}

/**
 * Shows the positive button with [text]. A tap reports the "never again" checkbox to [onClick]
 * and closes the dialog.
 */
fun AlertDialog.positiveButton(text: String, onClick: (Boolean) -> Unit = {}) {
    val safeBinding = binding
    val listener = onClick.acceptingNull()
    safeBinding.positiveButton.showAs(text, View.OnClickListener {
        val checkbox = safeBinding.neverAgainCheckbox
        listener(if (checkbox.visibility == View.VISIBLE) checkbox.isChecked else null)
        dismiss()
    })
}

/**
 * Shows the negative button with [text]. A tap reports the "never again" checkbox to [onClick]
 * and closes the dialog.
 */
fun AlertDialog.negativeButton(text: String, onClick: (Boolean) -> Unit = {}) {
    binding.negativeButton.showAs(
        text, DialogOrLockClickListener(0, onClick.acceptingNull(), binding, this)
    )
}

/**
 * Shows the neutral button with [text]. A tap reports the "never again" checkbox to [onClick]
 * and closes the dialog.
 */
fun AlertDialog.neutralButton(text: String, onClick: (Boolean) -> Unit = {}) {
    binding.neutralButton.showAs(
        text, DialogOrVisibilityClickListener(0, onClick.acceptingNull(), binding, this)
    )
}

/** A positive "OK" button that only closes the dialog. */
fun AlertDialog.okButton() = positiveButton(context.getString(android.R.string.ok))

/** Same as [positiveButton]. */
fun AlertDialog.setPositiveButton(text: String, onClick: (Boolean) -> Unit) = positiveButton(text, onClick)

/** Same as [negativeButton]; the label defaults to the system "Cancel". */
fun AlertDialog.setNegativeButton(
    text: String = context.getString(android.R.string.cancel),
    onClick: (Boolean) -> Unit
) = negativeButton(text, onClick)

/** Same as [neutralButton]. */
fun AlertDialog.setNeutralButton(text: String, onClick: (Boolean) -> Unit) = neutralButton(text, onClick)

/** The confirming (positive) button; same as [positiveButton]. */
fun AlertDialog.setOkAction(text: String, onClick: (Boolean) -> Unit) = positiveButton(text, onClick)

/** The alternative (negative) button; same as [negativeButton]. */
fun AlertDialog.setAltAction(text: String, onClick: (Boolean) -> Unit) = negativeButton(text, onClick)

/** [dialog]'s positive button; see [AlertDialog.positiveButton]. */
@JvmName("positiveButtonOf")
fun positiveButton(dialog: AlertDialog, text: String, onClick: (Boolean) -> Unit) =
    dialog.positiveButton(text, onClick)

/** [dialog]'s negative button; see [AlertDialog.negativeButton]. */
@JvmName("negativeButtonOf")
fun negativeButton(dialog: AlertDialog, text: String, onClick: (Boolean) -> Unit) =
    dialog.negativeButton(text, onClick)

/** [dialog]'s positive button; a null [onClick] only closes the dialog. */
@JvmName("setPositiveButtonOf")
fun setPositiveButton(dialog: AlertDialog, text: String, onClick: ((Boolean) -> Unit)?) =
    dialog.positiveButton(text, onClick ?: {})

/** [dialog]'s negative button; a null [onClick] only closes the dialog. */
@JvmName("setNegativeButtonOf")
fun setNegativeButton(dialog: AlertDialog, text: String, onClick: ((Boolean) -> Unit)?) =
    dialog.negativeButton(text, onClick ?: {})

/** [dialog]'s neutral button; a null [onClick] only closes the dialog. */
@JvmName("setNeutralButtonOf")
fun setNeutralButton(dialog: AlertDialog, text: String, onClick: ((Boolean) -> Unit)?) =
    dialog.neutralButton(text, onClick ?: {})
