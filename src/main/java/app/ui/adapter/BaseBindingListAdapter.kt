package app.ui.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c_2
import androidx.recyclerview.widget.q_2
import androidx.recyclerview.widget.z_2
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
    diffCallback: q_2.e_2<T>?
) :
    z_2<T, RecyclerView.b0_2>(
        c_2.a_2<T>(
            diffCallback
        ).apply { a = appExecutors.backgroundExecutor }.a()
    ) {
    // This is null until e runs; the private setter means only this class assigns it.
    var recyclerView: RecyclerView? = null
        private set

    override fun e(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun f(holder: RecyclerView.b0_2, position: Int) {
        // This unchecked cast relies on g always returning a BindingViewHolder.
        val h = holder as BindingViewHolder<V>
        bindItem(
            h.binding,
            getItem(position), position
        )
        h.binding.j0()
    }

    override fun g(parent: RecyclerView): RecyclerView.b0_2 {
        val binding = createBinding(parent)
        return BindingViewHolder(binding)
    }

    // Subclasses inflate their binding here; g wraps it in a BindingViewHolder.
    abstract fun createBinding(parent: ViewGroup?): V
    // Receives the bind-time position, which can go stale if items move without a rebind.
    abstract fun bindItem(
        binding: V,
        item: T,
        position: Int
    )

}
