/*
 * Base for bottom sheets built from a view binding: onCreate asks the subclass to inflate the
 * binding, makes its root the content, lets the subclass fill the views and only then applies the
 * cancelable flag.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BindingBottomSheet<VB: ViewBinding>(
    context: Context,
    val cancelable: Boolean): BottomSheetDialog(context) {

    /**
     * Assigned only in onCreate, so reading it before the sheet is created throws.
     */
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = inflateBinding(inflater)
        setContentView(binding.root)
        bindViews(binding)
        setCancelable(cancelable)
    }

    abstract fun inflateBinding(inflater: LayoutInflater): VB
    abstract fun bindViews(binding: VB)
}
