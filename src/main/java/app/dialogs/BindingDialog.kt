/*
 * Dialog counterpart of BindingBottomSheet, themed with R.style.Dialog: the same sequence of
 * inflating, setting content, binding views and applying the cancelable flag runs in onCreate,
 * after which the window background is made transparent so only the layout's own drawing shows.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.logo.maker.studio.R

abstract class BindingDialog<VB: ViewBinding>(
    context: Context,
    val cancelable: Boolean): Dialog(context, R.style.Dialog) {

    /**
     * Set only in onCreate, so reading it before the dialog is created throws.
     */
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = inflateBinding(inflater)
        setContentView(binding.root)
        bindViews(binding)
        setCancelable(cancelable)
        // If window is null, the safe call skips the background change.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    abstract fun inflateBinding(inflater: LayoutInflater): VB
    abstract fun bindViews(binding: VB)

}
