/*
 * Keeps a row's view binding and uses its root as the item view.
 */
package app.ui.binding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<T : ViewBinding>(@JvmField val binding: T) : RecyclerView.ViewHolder(binding.root)
