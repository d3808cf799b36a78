/*
 * Lists strings as text cards; a tap on a card reports its string, position and view to
 * onItemClickListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.TextCardBinding
import app.ui.binding.BindingListAdapter

class ColorAdapter : BindingListAdapter<String, TextCardBinding>() {

    override fun bindItem(binding: TextCardBinding, item: String, position: Int) {
        binding.text = item
        binding.textrl.setOnClickListener { v: View? ->
            onItemClickListener?.invoke(item, position, v ?: binding.root)
        }
    }

    override fun createBinding(parent: ViewGroup?): TextCardBinding {
        // Needs a non-null parent: its context feeds the inflater, and attachToRoot false leaves
        // adding the view to RecyclerView.
        val layoutInflater = LayoutInflater.from(parent!!.context)
        return TextCardBinding.inflate(layoutInflater, parent, false)
    }
}
