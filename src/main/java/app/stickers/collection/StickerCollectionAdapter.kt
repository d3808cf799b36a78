/*
 * Binds each ContentCollection into an item_sticker_collection cell through data binding and
 * attaches a click listener that carries the adapter, the position and the binding.
 */
package app.stickers.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding2.ContentBinding
import com.design.studio.ui.editor.common.model.entity.ContentCollection
import com.logo.maker.studio.R
import app.ui.binding.BindingClickListener
import app.ui.binding.BindingListAdapter

class StickerCollectionAdapter constructor(dataSourceId:Int) : BindingListAdapter<ContentCollection, ViewBinding>() {
    val onCollectionClick: ((ContentCollection) -> Unit)? = null

    override fun createBinding(parent: ViewGroup?): ViewBinding {
        // parent must be non-null, and the inflated binding is cast to ContentBinding, so the
        // layout's generated binding has to be that type or a ClassCastException is thrown.
        return DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent!!.context), R.layout.item_sticker_collection,
            parent, false
        ) as ContentBinding
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindItem(binding: ViewBinding, item: ContentCollection, position: Int) {
        val itemBinding = binding as ContentBinding
        itemBinding.setContent(item)
        // A fresh listener on every bind keeps the position current for recycled views.
        itemBinding.root.setOnClickListener(BindingClickListener(this, position, itemBinding, 4))
    }

}
