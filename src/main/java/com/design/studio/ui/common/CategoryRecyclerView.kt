/*
 * A horizontal picker that shows a list of category strings. The init block sets a horizontal
 * LinearLayoutManager and the inner Adapter, then hands the selection and scroll-stop hooks to
 * SelectedStateUpdater and CategoryIndexListener. The data property reads and writes the adapter's
 * items directly. On each bind, the adapter draws an item in bold when its root view is selected
 * and attaches a click listener tied to that item's position.
 */
package com.design.studio.ui.common

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BindingListAdapter
import com.oblemex.PickerRecyclerView
import app.binding2.TextCardBinding as ItemCategoryBinding
import app.ui.adapter.CategoryIndexListener
import app.ui.adapter.ItemClickListener
import app.ui.adapter.SelectedStateUpdater

class CategoryRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : PickerRecyclerView(context, attrs, 0) {

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The data property casts adapter to Adapter, so assigning any other adapter later would
        // make reading or writing data throw ClassCastException.
        adapter = Adapter()

        setSelectionListener(SelectedStateUpdater)

        onScrollStopped = CategoryIndexListener(this)
    }

    var data: List<String>
        get() = (adapter as Adapter).items
        set(value) {
            (adapter as Adapter).items = value.toList()
        }

    lateinit var onScrollStopListener: (Int) -> Unit

    inner class Adapter(
        val onItemClick: (Int) -> Unit = NoOpItemClickListener.NO_OP,
    ) : BindingListAdapter<String, ItemCategoryBinding>() {

        /**
         * Both branches set the typeface because recycled views keep the one from their previous
         * item.
         */
        override fun bindItem(binding: ItemCategoryBinding, item: String, position: Int) {
            binding.setText(item)

            // The picker marks the centered item as selected; show it in bold
            if (binding.root.isSelected) {
                binding.textView.setTypeface(null, Typeface.BOLD)
            } else {
                binding.textView.setTypeface(null, Typeface.NORMAL)
            }

            // A new listener is made on each bind, so the position it captures matches the item
            // currently shown.
            binding.root.setOnClickListener(ItemClickListener(this, position))
        }

        /**
         * parent!! throws NullPointerException if the adapter is asked for a binding without a
         * parent.
         */
        override fun createBinding(parent: ViewGroup?) = ItemCategoryBinding.inflate(
            LayoutInflater.from(parent!!.context),
            parent, false
        )
    }
}
