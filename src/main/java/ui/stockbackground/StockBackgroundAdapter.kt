/*
 * Binds stock backgrounds into list cells that show a lock badge, a placeholder and either the
 * cached thumbnail or a download in progress. Each cell is sized from the orientation and the
 * export size's ratio. Clicks report the item, position and root view through onBackgroundClick. A
 * thumbnail download reports back through ThumbnailDownloadCallback, which refreshes the same
 * position once it is done, so bindItem runs again and takes the downloaded branch.
 */
package ui.stockbackground

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.binding2.StockBackgroundBinding
import com.design.studio.model.ExportSize
import com.design.studio.ui.editor.background.stock.model.entity.StockBackground
import com.logo.maker.studio.R
import content.unlock.ContentListAdapter
import extensions.setAspectRatio
import extensions.setSize
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

class StockBackgroundAdapter(
    purchased: Boolean,
    val orientation: Int,
    val exportSize: ExportSize,
    val onBackgroundClick: (StockBackground, Int, View) -> Unit,
) : ContentListAdapter<StockBackground, StockBackgroundBinding>(orientation, purchased) {

    override fun getLayoutResId(): Int =
        R.layout.item_stock_image

    override fun bindItem(binding: StockBackgroundBinding, item: StockBackground, index: Int) {
        val context = binding.root.context
        binding.root.setOnClickListener { onBackgroundClick(item, index, binding.root) }

        binding.cardView.apply {
            // Orientation 0 gives a fixed cell width from the stock_image_size dimension, and any
            // other value fills the parent's width. The height is passed as 0, and the next line
            // applies the export ratio.
            setSize(if (orientation == 0) context.resources.getDimensionPixelSize(R.dimen.stock_image_size) else MATCH_PARENT, 0)
            setAspectRatio(exportSize.ratio, false)
        }

        when {
            isLocked(index) -> {
                if (isFreeItem(index)) {
                    // A locked free item unlocked less than a day ago hides its badge. Other
                    // locked free items show the watch-ad icon.
                    binding.lockImageView.visibility = if (isRecent(index)) View.GONE else View.VISIBLE
                    binding.lockImageView.setImageResource(R.drawable.ic_watch_ad)
                } else {
                    binding.lockImageView.visibility = View.VISIBLE
                    binding.lockImageView.setImageResource(R.drawable.ic_premium)
                }
            }
            else -> binding.lockImageView.visibility = View.GONE
        }

        binding.placeHolderImageView.setImageResource(item.placeholderImageRes)

        if (item.isThumbnailDownloaded(context)) {
            binding.downloadLayout.visibility = View.GONE
            item.renderThumbnail(context, binding.imageView)
        } else {
            // Clears the image left by a recycled cell, so the row does not show another item's
            // thumbnail while its own downloads.
            binding.imageView.setImageResource(R.drawable.transparent)
            binding.downloadLayout.visibility = View.VISIBLE
            item.downloadThumbnail(context, ThumbnailDownloadCallback(this, index))
        }

        binding.background = item
    }

    // True when less than a day has passed since the item's stored timestamp.
    fun isRecent(index: Int): Boolean {
        val key = items[index].preferenceKey
        // For example, a timestamp 30 hours before createdTime gives 1 day, so the item is not
        // recent. A timestamp 23 hours before gives 0 days, so it is recent.
        val elapsed = createdTime - AppPreferences.getTimestamp(key)
        return TimeUnit.MILLISECONDS.toDays(elapsed) < 1
    }

    /** A free collection shows all its items unlocked. */
    fun setCollectionFree(free: Boolean) = setSelected(free)
}
