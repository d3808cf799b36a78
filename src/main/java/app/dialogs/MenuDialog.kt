package app.dialogs

import android.view.LayoutInflater
import app.base.ui.BaseActivity
import app.binding2.DialogMenuBinding
import app.studio.listeners.DrawerMenuItem
import com.logo.maker.studio.R

/**
 * Always cancelable, so back or an outside tap can close the dialog.
 */
class MenuDialog(
    context: BaseActivity<*>,
    val title: String,
    val items: ArrayList<DrawerMenuItem>,
    val onItemSelected: (Int, DrawerMenuItem) -> Unit
): BindingDialog<DialogMenuBinding>(context, true) {

    override fun inflateBinding(inflater: LayoutInflater): DialogMenuBinding
            = DialogMenuBinding.inflate(inflater)

    override fun bindViews(binding: DialogMenuBinding) {
        binding.titleTextView.text = title
        // Picking an item reports its index and item, then dismisses the dialog.
        binding.menuView.setup(R.layout.item_dialog_menu, items,
            MenuItemDismissAction(this))
        binding.closeButton.setOnClickListener(ActionClickDispatcher(0, this))
    }

}
