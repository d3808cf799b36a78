/*
 * Shows Colorx items in a list, each bound into an inflated item_colors view. The transparent item
 * gets a card-colored background and a block icon, while every other item sits on a checkerboard
 * built from resources read once at construction. Taps go to onItemClick, and updates are diffed
 * by the callback given to the base adapter.
 */
package app.colorpicker

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.executors.AppExecutors
import app.common.CheckerboardDrawable
import app.ui.adapter.BaseBindingListAdapter
import extensions.bind
import com.design.studio.model.Colorx
import com.logo.maker.studio.R
import app.binding2.ViewImageBinding as ItemColorsBinding

class ColorAdapter(
    context: Context,
    appExecutors: AppExecutors,
    private val onItemClick: (Colorx) -> Unit
) : BaseBindingListAdapter<Colorx, ViewDataBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<Colorx>() {
        /**
         * Two items count as the same row when their hash codes match, so the diff treats them as
         * one moved or updated entry.
         */
        override fun areItemsTheSame(oldItem: Colorx, newItem: Colorx) =
            oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(oldItem: Colorx, newItem: Colorx) =
            oldItem.name == newItem.name && oldItem.codes == newItem.codes
    }
) {
    private val cardColor = ContextCompat.getColor(context, R.color.card)
    private val gridLightColor = ContextCompat.getColor(context, R.color.gridLight)
    private val gridDarkColor = ContextCompat.getColor(context, R.color.gridDark)
    private val boxCount = context.resources.getInteger(R.integer.editor_drawable_box_count)

    override fun bindItem(
        binding: ViewDataBinding,
        item: Colorx,
        position: Int
    ) = with(binding as ItemColorsBinding) {
        dividerView.bind(item, 0)
        if (item == Colorx.TRANSPARENT) {
            imageView.background = ColorDrawable(cardColor)
            imageView.setImageResource(R.drawable.ic_block)
        } else {
            imageView.background = CheckerboardDrawable(gridLightColor, gridDarkColor, boxCount)
            // Clears any block icon left on a recycled view that last showed the transparent item.
            imageView.setImageResource(0)
        }
        // The position is captured at bind time, so a tap looks up whatever item is at that index
        // when clicked.
        root.setOnClickListener { onItemClick(getItem(position)) }
        // Makes the with block, and so bindItem, evaluate to Unit.
        Unit
    }

    override fun createBinding(parent: ViewGroup?): ViewDataBinding = DataBindingUtil.inflate<ItemColorsBinding>(
        LayoutInflater.from(parent!!.context),
        R.layout.item_colors,
        parent,
        false,
        null
    )
}
