package app.editor.fonts

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TitleTextBaseBinding
import app.binding2.VariantsBaseBinding
import app.ui.binding.BindingViewHolder
import com.design.studio.model.google.FontGoogle
import com.design.studio.model.google.GoogleFontHelper
import com.logo.maker.studio.R
import com.oblemex.PickerRecyclerView

/**
 * The font picker's rows (item_font): each font is a small picker of its variants, each variant
 * (item_font_varient) showing the family name drawn in that variant once the typeface arrives.
 * Picking a variant stores it in the font's selectedVariantIndex and reports
 * (font position, variant index) to [onVariantSelected]; a tap on a row reports its font to
 * [onFontClick].
 */
class FontsAdapter(
    context: Context,
    fonts: List<FontGoogle>,
    private val onFontClick: (FontGoogle) -> Unit
) : RecyclerView.Adapter<BindingViewHolder<VariantsBaseBinding>>() {

    private val inflater = LayoutInflater.from(context)

    val items: List<FontGoogle> = fonts

    var recyclerView: RecyclerView? = null
        private set

    /** While true (the font list is moving), the variant pickers ignore touches; the list stopping sets it false. */
    var scrollEnabled = false

    var onVariantSelected: ((position: Int, variantIndex: Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VariantsBaseBinding> {
        val binding = DataBindingUtil.inflate<VariantsBaseBinding>(inflater, R.layout.item_font, parent, false)
        val holder = BindingViewHolder(binding)
        // The variant picker pads itself to centre on the display; the card (item_font's width)
        // is centred there by the font picker, so it pads by the card's offset less.
        val offset = (parent.resources.displayMetrics.widthPixels - binding.root.layoutParams.width) / 2
        binding.variantsPicker.setPadding(binding.variantsPicker.paddingLeft - offset, 0, binding.variantsPicker.paddingRight - offset, 0)
        binding.variantsPicker.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // On the still list the centred card's picker keeps a drag that starts on it.
                if (!scrollEnabled && e.action == MotionEvent.ACTION_DOWN &&
                    holder.bindingAdapterPosition == (recyclerView as? PickerRecyclerView)?.selectedPosition
                ) rv.parent.requestDisallowInterceptTouchEvent(true)
                return scrollEnabled
            }
        })
        binding.rootLayout.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onFontClick(items[position])
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VariantsBaseBinding>, position: Int) {
        val font = items[position]
        val picker = holder.binding.variantsPicker
        picker.adapter = VariantAdapter(font)
        picker.onSelectionChanged = { variantIndex ->
            if (variantIndex in font.variants.indices) {
                font.selectedVariantIndex = variantIndex
                val fontPosition = holder.bindingAdapterPosition
                if (fontPosition != RecyclerView.NO_POSITION) {
                    onVariantSelected?.invoke(fontPosition, variantIndex)
                }
            }
        }
        picker.scrollToPosition(font.selectedVariantIndex ?: 0)
    }

    /** The variants of one font. */
    private inner class VariantAdapter(private val font: FontGoogle) :
        RecyclerView.Adapter<BindingViewHolder<TitleTextBaseBinding>>() {

        override fun getItemCount(): Int = font.variants.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<TitleTextBaseBinding> =
            BindingViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_font_varient, parent, false))

        override fun onBindViewHolder(holder: BindingViewHolder<TitleTextBaseBinding>, position: Int) {
            val titleView = holder.binding.titleView
            val variant = font.variants[position]
            titleView.text = font.family
            titleView.tag = variant
            titleView.typeface = null
            // The typeface arrives on the font request thread; a recycled view showing another
            // variant by then keeps its own.
            GoogleFontHelper.requestFont(font.family, variant) { typeface ->
                titleView.post {
                    if (titleView.tag == variant && typeface != null) titleView.typeface = typeface
                }
            }
        }
    }
}
