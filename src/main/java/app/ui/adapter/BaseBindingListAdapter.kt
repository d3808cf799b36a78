package app.ui.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.BindingViewHolder
import app.executors.AppExecutors

/**
 * A generic RecyclerView adapter that uses Data Binding.
 *
 * @param T Type of the items in the list
 * @param V The type of the ViewDataBinding
 */
abstract class BaseBindingListAdapter<T, V : ViewDataBinding>(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<T>
) :
    ListAdapter<T, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder<T>(
            diffCallback
        ).apply { setBackgroundThreadExecutor(appExecutors.backgroundExecutor) }.build()
    ) {
    // This is null until onAttachedToRecyclerView runs; the private setter means only this class assigns it.
    var recyclerView: RecyclerView? = null
        private set

    /** Shows [items] in place of the current list. */
    fun setItems(items: List<T>) = submitList(items)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This unchecked cast relies on onCreateViewHolder always returning a BindingViewHolder.
        val h = holder as BindingViewHolder<V>
        bindItem(
            h.binding,
            getItem(position), position
        )
        h.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = createBinding(parent)
        return BindingViewHolder(binding)
    }

    // Subclasses inflate their binding here; onCreateViewHolder wraps it in a BindingViewHolder.
    abstract fun createBinding(parent: ViewGroup?): V
    // Receives the bind-time position, which can go stale if items move without a rebind.
    abstract fun bindItem(
        binding: V,
        item: T,
        position: Int
    )

}
