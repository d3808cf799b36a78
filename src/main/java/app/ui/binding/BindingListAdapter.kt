/*
 * Base RecyclerView adapter that draws a list through view bindings. onCreateViewHolder asks the
 * subclass for a binding. onBindViewHolder wires the item click, calls bindItem and then flushes
 * pending data-binding changes. Replacing items redraws the whole list.
 */
package app.ui.binding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingListAdapter<T, V : ViewBinding> : RecyclerView.Adapter<BindingViewHolder<V>>() {

    /**
     * Every assignment, including one made through submitItems, calls notifyDataSetChanged, so all
     * rows rebind without any diffing.
     */
    var items: List<T> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Shows [items] in place of the current list. */
    fun submitItems(items: List<T>) {
        this.items = items
    }

    var recyclerView: RecyclerView? = null
        private set

    abstract fun bindItem(binding: V, item: T, position: Int)

    /**
     * Subclasses override one of the two; the viewType overload falls back to this one, and a null
     * result makes onCreateViewHolder throw.
     */
    protected abstract fun createBinding(parent: ViewGroup?): V?
    protected open fun createBinding(parent: ViewGroup, viewType: Int): V? = createBinding(parent)

    var onItemClickListener: ((@ParameterName("item") T, @ParameterName("position") Int, @ParameterName("view") View) -> Unit?)? =
        null

    final override fun getItemCount(): Int = items.size

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    final override fun onBindViewHolder(holder: BindingViewHolder<V>, position: Int) {
        val item = items[position]
        // The listener is read at click time, but the item and position passed to it are the ones
        // captured when the row was bound.
        holder.binding.root.setOnClickListener {
            onItemClickListener?.invoke(item, position, it)
        }
        bindItem(holder.binding, item, position)
        (holder.binding as? ViewDataBinding)?.executePendingBindings()
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<V> {
        return BindingViewHolder(
            createBinding(parent, viewType)
                ?: throw InstantiationException("Please override createBinding(parent: ViewGroup) OR createBinding(parent: ViewGroup, viewType: Int)")
        )
    }

}
