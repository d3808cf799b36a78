/*
 * Binds each stock frame into a grid cell shaped to the export aspect ratio, with a lock or
 * watch-ad badge and a thumbnail that is either rendered from storage or downloaded. Lock state
 * comes from the base adapter's isLocked and isFreeItem, and a finished download rebinds its own
 * cell.
 */
package app.ui.base2

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.binding2.StockFrameBinding
import com.design.studio.model.ExportSize
import com.design.studio.ui.content.frame.model.entity.StockFrame
import com.logo.maker.studio.R
import content.unlock.ContentListAdapter
import extensions.applyAspectRatio
import prefs.AppPreferences

class StockFrameAdapter(
    purchased: Boolean,
    orientation: Int,
    val exportSize: ExportSize,
    @JvmField val onFrameClick: (StockFrame, position: Int, view: View) -> Unit
) :
    ContentListAdapter<StockFrame, ViewBinding>(orientation, purchased) {

    override fun getLayoutResId() = R.layout.item_stock_frame

    override fun bindItem(
        viewBinding: ViewBinding,
        item: StockFrame,
        position: Int
    ) {
        val binding = viewBinding as StockFrameBinding
        val context = binding.root.context
        val frame: StockFrame = item as StockFrame
        binding.root.setOnClickListener(ClickHandler(binding, this, position))
        binding.cardView.applyAspectRatio(exportSize.ratio, false)
        binding.lockImageView.updateLockIcon(position)

        // Both images are reset on every bind so a recycled cell does not keep the previous
        // frame's pictures.
        binding.previewView.setImageResource(frame.placeholderImageRes)
        binding.thumbnailView.setImageResource(R.drawable.transparent)
        if (frame.isThumbnailDownloaded(context)) {
            binding.downloadLayout.isVisible = false
            frame.renderThumbnail(context, binding.imageView)
        } else {
            binding.downloadLayout.isVisible = true
            binding.imageView.setImageResource(R.drawable.transparent)
            // Only progress of 100 or more rebinds; notifyItemChanged reruns bindItem, where
            // isThumbnailDownloaded is checked again to pick the rendered branch.
            frame.downloadThumbnail(context) { progress, _ ->
                if (progress >= 100f) {
                    notifyItemChanged(position)
                }
            }
        }
        binding.stockFrame = frame
    }

    // True when the item at this position was unlocked less than 24 hours ago
    fun isRecentlyUnlocked(position: Int): Boolean {
        // Measured from createdTime, not the current clock. Example: an unlock stored 3 hours
        // before createdTime gives 10,800,000 ms, below 86,400,000, so true.
        return createdTime - AppPreferences.getUnlockTime(items[position].preferenceKey) < 86400000L
    }

    private fun ImageView.updateLockIcon(position: Int) {
        when {
            // The free case must precede the plain locked case, or free items would get the
            // premium badge; here the watch-ad badge stays hidden during the 24-hour window.
            isLocked(position) && isFreeItem(position) -> {
                isVisible = !isRecentlyUnlocked(position)
                setImageResource(R.drawable.ic_watch_ad)
            }
            // Otherwise, show lock icon if the item is locked
            isLocked(position) -> {
                isVisible = true
                setImageResource(R.drawable.ic_premium)
            }
            // Hide the icon if the item is unlocked
            else -> {
                isVisible = false
            }
        }
    }

}
