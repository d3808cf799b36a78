/*
 * Cancelable bottom sheet that lists menu items under a title: choosing an item goes through
 * SelectItemDismissAction, which reports the index and item to onItemSelected and then dismisses
 * the sheet, while the close button only dismisses it.
 */
package app.dialogs

import android.view.LayoutInflater
import app.base.ui.BaseActivity
import app.binding2.DialogMenuBinding
import app.studio.listeners.DrawerMenuItem
import com.logo.maker.studio.R

class MenuBottomSheet(
    context: BaseActivity<*>,
    val title: String,
    val items: ArrayList<DrawerMenuItem>,
    val onItemSelected: (Int, DrawerMenuItem) -> Unit
) : BindingBottomSheet<DialogMenuBinding>(context, true) {

    override fun inflateBinding(inflater: LayoutInflater): DialogMenuBinding
            = DialogMenuBinding.inflate(inflater)

    override fun bindViews(binding: DialogMenuBinding) {
        binding.titleTextView.text = title
        binding.menuView.setMenuItems(
            R.layout.item_dialog_menu, items,
            SelectItemDismissAction(this)
        )
        binding.closeButton.setOnClickListener { dismiss() }
    }
}
