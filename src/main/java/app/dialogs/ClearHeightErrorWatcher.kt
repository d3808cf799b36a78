/*
 * Text watcher for the custom-size sheet that clears the height field's error after every edit, so
 * a shown validation message disappears as soon as the user types.
 */
package app.dialogs

import android.text.Editable
import android.text.TextWatcher
import app.binding2.CustomSizeDialogBinding

class ClearHeightErrorWatcher(
    val binding: CustomSizeDialogBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.heightInputLayout.error = null
    }
}
