/*
 * Shows a title, an optional message and a never-again checkbox in the dialog frame that
 * BindingDialog sets up, then passes itself to onBound so a caller can add buttons or other setup
 * to the views it has just filled.
 */
package app.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding2.AlertDialogBinding

class AlertDialog(context: Context,
                  val title: String,
                  val message: String?,
                  cancelable: Boolean,
                  val neverAgainVisible: Boolean,
                  val onBound: ((AlertDialog) -> Unit)?):
    BindingDialog<AlertDialogBinding>(context, cancelable) {

    override fun inflateBinding(inflater: LayoutInflater): AlertDialogBinding
        = AlertDialogBinding.inflate(inflater)

    override fun bindViews(binding: AlertDialogBinding) {
        binding.titleTextView.text = title
        binding.messageTextView.text = message
        // GONE rather than INVISIBLE, so a hidden checkbox takes no space in the layout.
        binding.neverAgainCheckbox.visibility = if(neverAgainVisible) View.VISIBLE else View.GONE
        // Runs last in bindViews, so the callback sees all three views already filled.
        onBound?.invoke(this)
    }
}
