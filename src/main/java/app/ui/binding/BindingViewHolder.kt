package app.ui.binding

import androidx.recyclerview.widget.RecyclerView
import x1.a_2

/**
 * Uses binding.root as the item view.
 */
class BindingViewHolder<T : a_2>(val binding: T) : RecyclerView.ViewHolder(binding.root)
