/*
 * Supplies a full-screen dialog base class whose subclasses only create a ViewBinding and fill it
 * in. onCreate applies the full-screen dialog theme. onCreateView builds the binding through
 * createBinding, passes it to initViews and returns its root. onStart sizes and styles the window,
 * and onDestroyView clears the binding, so binding is non-null only between view creation and view
 * destruction.
 */
package app.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.logo.maker.studio.R
import utils.WindowUtils

abstract class BaseBindingDialogFragment<VB : ViewBinding>(val cancelable: Boolean = false) :
    DialogFragment() {
    /**
     * Nullable so the view tree can be released in onDestroyView; code that runs after that must
     * handle null.
     */
    var binding: VB? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads its style when the dialog is built, so setStyle has to run here,
        // before onCreateView or onStart.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater passed in is not used; inflation goes through the fragment's own context.
        val localInflater = LayoutInflater.from(context)
        binding = createBinding(localInflater)
        initViews(binding!!)
        // Applied on every view creation, so the constructor flag overrides any earlier change to
        // isCancelable.
        isCancelable = this.cancelable
        return binding!!.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Sizing happens in onStart because the dialog and its window exist by then; both
                // dimensions match the parent so the dialog covers the screen.
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                window.setWindowAnimations(R.style.AppTheme_Slide)
                window.setStatusBarColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.translucent
                    )
                )
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // Draw behind the status bar; newer APIs go through the window helper
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Reads the dialog again instead of reusing window; on this branch both refer
                    // to the same dialog's window.
                    val currentDialog = getDialog()
                    if (currentDialog != null) {
                        val dialogWindow = currentDialog.window
                        if (dialogWindow != null) {
                            WindowUtils.setFullScreenLayout(dialogWindow)
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.decorView.setSystemUiVisibility(9216)
                } else {
                    window.decorView.setSystemUiVisibility(1024)
                }

                window.setStatusBarColor(0)
            }
        }
    }

    /**
     * Called once per onCreateView; whatever it returns becomes binding.
     */
    abstract fun createBinding(inflater: LayoutInflater): VB

    /**
     * Receives the new binding before the root is returned, so listeners and state set here are in
     * place when the view attaches.
     */
    abstract fun initViews(binding: VB)
}
