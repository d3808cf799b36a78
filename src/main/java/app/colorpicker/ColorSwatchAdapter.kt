/*
 * Shows a list of color ints as clickable swatches. Each swatch sits on a checkerboard background
 * built from two grid colors and a box count read from resources, and a tap reports the item's
 * position to the callback given at construction.
 */
package app.colorpicker

import helpers.AdsHelper
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.CheckerboardDrawable
import com.logo.maker.studio.R
import app.binding2.ColorItemBase as ItemVectorColorsBinding
import compat.ColorCompat
import app.ui.binding.BindingListAdapter

class ColorSwatchAdapter(
    context: Context,
    private val onColorSelected: (position: Int) -> Unit
) : BindingListAdapter<Int, ItemVectorColorsBinding>() {

    private val gridLightColor = ColorCompat.getColor(context, R.color.gridLight)
    private val gridDarkColor = ColorCompat.getColor(context, R.color.gridDark)
    private val boxCount = context.resources.getInteger(R.integer.editor_drawable_box_count)

    override fun createBinding(parent: ViewGroup?): ItemVectorColorsBinding {
        // Requires a non-null parent; a null parent throws here.
        val inflater = LayoutInflater.from(parent!!.context)
        return ItemVectorColorsBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(binding: ItemVectorColorsBinding, item: Int, position: Int) {
        // A new checkerboard drawable is created on every bind rather than shared between rows.
        binding.colorView.background = CheckerboardDrawable(gridLightColor, gridDarkColor, boxCount)
        // Drop the alpha channel so the swatch is drawn as an opaque #RRGGBB color
        val hex = String.format("#%06X", 0xFFFFFF and item)
        AdsHelper.log("COLOR:  $item : $hex", this)
        binding.imageView.setBackgroundColor(Color.parseColor(hex))
        // The callback gets the position captured at bind time, not the color value.
        binding.root.setOnClickListener {
            onColorSelected(position)
        }
    }
}
