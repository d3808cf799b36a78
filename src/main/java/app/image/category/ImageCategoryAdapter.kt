/*
 * Binds each image category to a data-binding row. The item is set on the binding, and its title
 * text gets a top-left to bottom-right gradient from the category's colors. A tap passes the whole
 * category to the click callback.
 */
package app.image.category

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import com.design.studio.model.ImageCategory
import com.logo.maker.studio.R
import app.binding2.ImageCategoryItemBinding as ItemImageCategoryBinding
import app.ui.binding.BindingListAdapter
import views.ViewFinder

class ImageCategoryAdapter(
    @JvmField val onCategoryClick: (category: ImageCategory) -> Unit
) : BindingListAdapter<ImageCategory, ItemImageCategoryBinding>() {

    override fun createBinding(parent: ViewGroup?): ItemImageCategoryBinding {
        // Requires a non-null parent; a null parent throws here.
        val inflater = LayoutInflater.from(parent!!.context)
        return DataBindingUtil.inflate(inflater, R.layout.item_image_category, parent, false)
    }

    override fun bindItem(binding: ItemImageCategoryBinding, item: ImageCategory, position: Int) {
        binding.category = item
        ViewFinder.applyGradient(
            binding.titleTextView,
            item.getIntColors(binding.root.context),
            orientation = GradientDrawable.Orientation.TL_BR
        )
        // The callback receives the item captured at bind time, not its position.
        binding.root.setOnClickListener {
            onCategoryClick(item)
        }
    }
}
