package app.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.ui.AppViewModelFactory
import app.dialogs.WaitingDialog
import launcher.ResultLauncher

/**
 * Fragment counterpart of [BaseBindingActivity]: the binding is inflated in onCreateView by
 * [inflateBinding], and activities are started for a result through one registered launcher.
 */
abstract class BaseBindingFragment<Binding : ViewBinding> : Fragment() {

    /** This fragment's launchers (each [ResultLauncher] made for it adds itself). */
    val resultLaunchers = ArrayList<ResultLauncher<*, *>>()

    // Registered while the fragment is constructed, as registerForActivityResult requires.
    val contractForResult = ResultLauncher(this, StartActivityForResult())

    lateinit var binding: Binding
        private set

    private var progressDialog: WaitingDialog? = null

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): Binding

    /** View models with constructor arguments come from the app's graph, as the host activity's do. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppViewModelFactory.of(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    fun launchForResult(intent: Intent, callback: (ActivityResult) -> Unit) {
        // The callback set last receives the next result.
        contractForResult.callback = { callback(it) }
        contractForResult.launcher.launch(intent)
    }

    fun showProgress(message: String) {
        val context = context ?: return
        progressDialog?.dismiss()
        progressDialog = WaitingDialog(context, message).also { it.show() }
    }

    fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun showError(message: String) {
        val context = context ?: return
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /** Lists that can switch into a selection mode override this. */
    open fun setSelectionMode(enabled: Boolean) = Unit

    /** Lists whose items can be disabled override this. */
    open fun setItemsEnabled(enable: Boolean) = Unit

    override fun onDestroyView() {
        hideProgress()
        super.onDestroyView()
    }

    // Removal unregistered the launchers, and the same instance added again (a tab shown again)
    // attaches without registering them: register them now, so the next attach does.
    override fun onDetach() {
        super.onDetach()
        resultLaunchers.forEach { it.register() }
    }
}
