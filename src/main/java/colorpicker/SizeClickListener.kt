package colorpicker

import android.view.View
import app.binding2.CustomSizeDialogBinding
import app.dialogs.CustomSizeDialog
import com.design.studio.model.ExportSize
import com.design.studio.ui.boards.presets.PresetsActivity
import com.logo.maker.studio.R
import cyvoria.PresetBackgroundPrompt

/**
 * Positive button of the custom-size dialog: reads width and height in px, marks an empty or
 * non-positive field with an error, and otherwise opens the editor with a "Custom" size on the
 * presets screen. [kind] is the click handler's selector; the dialog uses only its create action.
 */
class SizeClickListener(
    private val binding: CustomSizeDialogBinding,
    private val kind: Int,
    private val dialog: CustomSizeDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        val width = binding.widthEditText.text?.toString()?.toFloatOrNull()
        val height = binding.heightEditText.text?.toString()?.toFloatOrNull()
        val error = view.context.getString(R.string.error_empty_text)
        if (width == null || width <= 0f) binding.widthInputLayout.error = error
        if (height == null || height <= 0f) binding.heightInputLayout.error = error
        if (width == null || width <= 0f || height == null || height <= 0f) return

        val activity = dialog.activity as PresetsActivity
        activity.exportSize = ExportSize(width, height, "Custom")
        dialog.dismiss()
        // Without a stock background step: the editor opens on the new size.
        PresetBackgroundPrompt(activity).invoke(false)
    }
}
