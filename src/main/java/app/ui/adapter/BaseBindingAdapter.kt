/*
 * Adds a mutable enabled flag, initially true, to BindingListAdapter.
 */
package app.ui.adapter

import androidx.databinding.ViewDataBinding
import app.ui.binding.BindingListAdapter

abstract class BaseBindingAdapter<T, VB : ViewDataBinding> : BindingListAdapter<T, VB>() {
    var enabled = true
}
