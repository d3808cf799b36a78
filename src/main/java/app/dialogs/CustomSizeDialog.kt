/*
 * Cancelable bottom sheet for entering a custom width and height: each input field gets a watcher
 * that clears its own error when edited, the positive button is handled by SizeClickListener,
 * which is given the binding and this sheet, and the negative button by ActionClickListener.
 */
package app.dialogs

import android.app.Activity
import android.view.LayoutInflater
import app.binding2.CustomSizeDialogBinding
import com.design.studio.ui.boards.presets.PresetsActivity
import colorpicker.SizeClickListener

class CustomSizeDialog(activity: PresetsActivity): BindingBottomSheet<CustomSizeDialogBinding>(activity, true) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Holds the PresetsActivity passed in, typed only as Activity.
     */
    val activity: Activity = activity

    override fun inflateBinding(inflater: LayoutInflater): CustomSizeDialogBinding
            = CustomSizeDialogBinding.inflate(inflater)

    override fun bindViews(binding: CustomSizeDialogBinding) {
        // bindViews runs once per onCreate, so each field gets one watcher for each created sheet.
        binding.widthEditText.addTextChangedListener(
            ClearWidthErrorWatcher(binding)
        )
        binding.heightEditText.addTextChangedListener(
            ClearHeightErrorWatcher(binding)
        )
        binding.positiveButton.setOnClickListener(
            SizeClickListener(binding, 2, this)
        )
        binding.negativeButton.setOnClickListener(ActionClickListener(0, this))
    }
}
