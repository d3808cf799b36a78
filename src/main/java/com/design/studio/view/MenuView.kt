/*
 * Shows a vertical list of drawer menu rows. A caller passes a row layout, the items and a
 * selection callback, and a new MenuAdapter built from them is set on the list. The adapter
 * inflates the given layout for each row and fills its title and icon from the item at that
 * position. Row clicks are reported back with the position and the item.
 */
package com.design.studio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.logo.maker.studio.R
import app.studio.listeners.DrawerMenuItem

class MenuView(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    private var menuItems = arrayListOf<DrawerMenuItem>()

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    fun setMenuItems(
        @LayoutRes itemLayout: Int,
        menuItems: ArrayList<DrawerMenuItem>,
        onItemSelected: (Int, DrawerMenuItem) -> Unit
    ) {
        // Each call builds a fresh adapter around the list passed in, so calling it again replaces
        // all rows.
        this.adapter = MenuAdapter(itemLayout, menuItems, onItemSelected)
    }

    /** The dialogs' name for [setMenuItems]. */
    fun setup(@LayoutRes itemLayout: Int, menuItems: ArrayList<DrawerMenuItem>, onItemSelected: (Int, DrawerMenuItem) -> Unit) =
        setMenuItems(itemLayout, menuItems, onItemSelected)

    class MenuAdapter(
        private val itemLayout: Int,
        private val items: List<DrawerMenuItem>,
        private val onItemSelected: (Int, DrawerMenuItem) -> Unit
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        class MenuHolder(
            val rowView: View
        ) : RecyclerView.ViewHolder(rowView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(itemLayout, parent, false)
            return MenuHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever returns MenuHolder.
            val itemViewHolder = holder as MenuHolder
            val item = items[position]
            itemViewHolder.run {
                // The row layout must contain views with these two ids; item.icon is used as a
                // drawable resource id.
                rowView.findViewById<TextView>(R.id.titleTextView).text = item.title
                rowView.findViewById<AppCompatImageView>(R.id.imageView)
                    .setImageResource(item.icon)
                // The position is captured at bind time, so the callback gets the index the row
                // had when it was last bound.
                itemView.setOnClickListener {
                    onItemSelected(position, items[position])
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }
}
