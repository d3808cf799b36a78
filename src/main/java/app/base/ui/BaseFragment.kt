/*
 * Base fragment that shares its host activity's BillingViewModel, forwards its isUpgraded value to
 * onLoadingChanged while the view exists, and shows toasts and a waiting dialog. The dialog field
 * is the state between showLoadingDialog and dismissDialog: a visible dialog is retitled in place
 * rather than replaced, and dismissDialog clears the reference so the next show builds a new one.
 * Child fragments are swapped through replaceFragment.
 */
package app.base.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.billing.BillingRepository
import app.billing.BillingViewModel
import app.billing.BillingViewModelFactory
import app.binding2.CardItemBinding
import app.dialogs.WaitingDialog
import app.ui.base.BaseBindingFragment
import com.design.studio.app.DesignStudioApp

abstract class BaseFragment<B : ViewBinding> : BaseBindingFragment<B>() {

    companion object {

        const val UNDEFINED_ID = 0
    }

    open fun onLoadingChanged(loading: Boolean) {}

    var dialog: WaitingDialog? = null

    /**
     * ownerProducer points at the activity, so this resolves from the activity's ViewModelStore
     * and yields the same BillingViewModel instance as a host BaseActivity's mainViewModel.
     */
    private val viewModel: BillingViewModel by viewModels(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = {
            val application = DesignStudioApp.getInstance()
            val billingRepository = BillingRepository(application)
            BillingViewModelFactory(application, billingRepository)
        }
    )

    val mainViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // viewLifecycleOwner ends the observation when the view is destroyed, so a recreated view
        // does not stack observers.
        mainViewModel.isUpgraded.observe(viewLifecycleOwner) { onLoadingChanged(it) }
    }

    fun showMessage(message: String) {
        // runOnUiThread lets background code call this; with no attached activity the message is
        // dropped.
        activity?.runOnUiThread {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }

    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    fun showLoadingDialog(title: String) {
        dialog.let {
            // A visible dialog keeps its window and only its title text changes; return@let leaves
            // just the let block.
            if (it != null && it.isShowing) {
                (it.binding as CardItemBinding).title.text = title
                return@let
            }
            val activity = activity
            // A new dialog is built only for a live activity; if context is null at this point,
            // dialog becomes null.
            if (activity != null && !activity.isFinishing) {
                dialog = context?.let { context ->
                    WaitingDialog(context, title).also { it.show() }
                }
            }
        }
    }


    /** The binding, cast to the layout's binding class [T]. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> requireBinding(): T = binding as T

    /** Shows [fragment] as this fragment's child in [containerId], replacing the one shown there. */
    open fun replaceFragment(containerId: Int, fragment: Fragment, allowStateLoss: Boolean) {
        val transaction = childFragmentManager.beginTransaction().replace(containerId, fragment)
        // commit throws once the fragment manager has saved state; commitAllowingStateLoss skips
        // that check, and the change may be lost on restore.
        if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
    }

    /** The same as [replaceFragment], as some panels name it. */
    fun replaceChildFragment(containerId: Int, fragment: Fragment, allowStateLoss: Boolean) =
        replaceFragment(containerId, fragment, allowStateLoss)
}
