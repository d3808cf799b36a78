package app.editor.handlers

import com.design.studio.ui.editor.EditorActivity
import com.design.studio.ui.editor.EditorActivity.ExportMenuHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.logo.maker.studio.R
import app.binding2.MenuBinding as DialogExportOptionsBinding
import app.studio.listeners.DrawerMenuItem

/**
 * Bottom sheet offering the export options: save as PNG, share and cancel.
 * @param [activity] EditorActivity as context
 * @param [onItemSelected] Called with the position and item of the chosen option
 */
class ExportOptionsDialog(activity: EditorActivity,
                          val onItemSelected: ExportMenuHandler) :
        BottomSheetDialog(activity){
  init {
    val binding = DialogExportOptionsBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // List order sets the positions given to onItemSelected: 0 is save as PNG, 1 share, 2 cancel.
    // Reordering changes what each position means.
    val menuItems = arrayListOf(
        DrawerMenuItem(R.drawable.ic_save_24,  activity.getString(R.string.label_save_as_png)),
        DrawerMenuItem(R.drawable.ic_share_24,  activity.getString(R.string.action_share)),
        DrawerMenuItem(R.drawable.ic_cross_circle_24,  activity.getString(R.string.cta_cancel)))

    // Every selection also dismisses this sheet, through ExportOptionSelectedHandler.
    binding.menuView.setMenuItems(R.layout.item_menu, menuItems, ExportOptionSelectedHandler(this))
  }
}
