/*
 * Shows the codes of one Colorx as a row of swatches followed by one trailing add cell, and
 * reports each tap to the owner's callback by adapter position. The add cell's position equals
 * data.codes.size, so the owner can tell adding from editing by comparing against that size.
 */
package app.fragment

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemColorEditBinding
import views.ViewFinder
import com.design.studio.model.Colorx
import com.logo.maker.studio.R

class ColorEditAdapter(
    private val data: Colorx,
    @JvmField val onColorClick: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // One extra cell follows the codes; with three codes the count is 4 and position 3 is the
        // add cell.
        return data.codes.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {

        return ColorViewHolder(
            ItemColorEditBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).also { holder ->
            holder.itemView.setOnClickListener {
                // The position is read when the click happens, not at bind time, so it stays
                // current after the list changes; it is -1 when the holder is no longer bound.
                onColorClick(holder.adapterPosition)
            }
        }

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ColorViewHolder
        val tintColor = ContextCompat.getColor(holder.itemView.context, R.color.card)
        // The add cell has no code to read, so it gets a plain card-colored swatch and an add icon
        // tinted with the primary color.
        if (position == data.codes.size) {
            val dutchColor = Colorx("", arrayListOf(tintColor))
            ViewFinder.setColor(holder.binding.colorView, dutchColor, 1)
            holder.binding.iconView.setImageResource(R.drawable.ic_add)
            holder.binding.iconView.setColorFilter(
                ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            val color = data.codes[position]
            ViewFinder.setColor(holder.binding.colorView, Colorx.wrap(color), 1)
            holder.binding.iconView.setImageResource(R.drawable.ic_color_picker)
            holder.binding.iconView.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)

        }

    }


    class ColorViewHolder(val binding: ItemColorEditBinding) :
        RecyclerView.ViewHolder(binding.root)
}
