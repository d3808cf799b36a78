package app.colorpicker

import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment

/**
 * A binding fragment whose subclasses read their binding as a plain [ViewBinding] and cast it to
 * the layout's binding.
 */
abstract class BindingFragment : BaseBindingFragment<ViewBinding>() {

    /** The view's binding; valid from onCreateView until the view is destroyed. */
    fun requireBinding(): ViewBinding = binding
}
