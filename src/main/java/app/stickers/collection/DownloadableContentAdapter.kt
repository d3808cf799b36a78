/*
 * Binds downloadable clip-art items into grid cells and decides, for each position, which lock
 * badge to show and whether the original file must be downloaded first. Lock state comes from the
 * base ContentListAdapter's isLocked and isFreeItem. A free locked item hides its badge for a day
 * after an ad unlock whose time is stored in AppPreferences. A missing original starts a download,
 * and the download listener redraws the row when it completes.
 */
package app.stickers.collection

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.binding2.TemplateItemBaseBinding
import clicks.ContentClickListener
import com.design.studio.ui.content.common.entity.DownloadableContent
import com.logo.maker.studio.R
import content.unlock.ContentListAdapter
import helpers.AdsHelper
import prefs.AppPreferences

class DownloadableContentAdapter<C : DownloadableContent>(
    premium: Boolean,
    pageLimit: Int,
    val clickListener: (C, Int) -> Unit
) : ContentListAdapter<DownloadableContent, ViewBinding>(pageLimit, premium) {

    override fun getLayoutResId() = R.layout.item_svg

    @Suppress("UNCHECKED_CAST")
    override fun bindItem(binding: ViewBinding, item: DownloadableContent, position: Int) {
        val itemBinding = binding as TemplateItemBaseBinding
        val content = item as C
        val context = itemBinding.root.context
        // Every bind replaces the listener, so a recycled view never keeps the position of an
        // earlier item.
        itemBinding.root.setOnClickListener(ContentClickListener(position, 1, content, context, this))

        // Sticker-sized width on page 0, full width otherwise
        if (this.position == 0) {
            AdsHelper.setLayout(
                itemBinding.rootLayout,
                context.resources.getDimensionPixelSize(R.dimen.sticker_size)
            )
        } else {
            AdsHelper.setLayout(
                itemBinding.rootLayout,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }


        itemBinding.lockImageView.isVisible = isLocked(position)

        // Locked free items show the watch-ad badge unless they were unlocked within the last day;
        // locked paid items always show the premium badge; unlocked items show none.
        if (isLocked(position)) {
            if (isFreeItem(position)) {
                itemBinding.lockImageView.isVisible = isRecentlyUnlocked(position).not()
                itemBinding.lockImageView.setImageResource(R.drawable.ic_watch_ad)
            } else {
                itemBinding.lockImageView.isVisible = true
                itemBinding.lockImageView.setImageResource(R.drawable.ic_premium)
            }
        } else {
            itemBinding.lockImageView.isVisible = false
        }

        itemBinding.placeHolderImageView.setImageResource(content.placeholderImageRes)

        // A downloaded original is rendered directly. Otherwise the cell is cleared to a
        // transparent image, the download overlay is shown and the download starts; reaching 100
        // makes ContentDownloadListener rebind this position.
        if (content.isOriginalDownloaded(context)) {
            itemBinding.downloadLayout.visibility = View.GONE
            content.renderOriginal(context, itemBinding.imageView)
        } else {
            itemBinding.imageView.setImageResource(R.drawable.transparent)
            itemBinding.downloadLayout.visibility = View.VISIBLE
            content.downloadOriginal(context, ContentDownloadListener(this, position))
        }
    }

    // True while less than a day has passed since the item was unlocked
    fun isRecentlyUnlocked(position: Int): Boolean {
        // createdTime minus the stored unlock time, compared with 86400000 ms (24 hours): an
        // unlock stored 23 hours before createdTime gives true, one stored 25 hours before gives
        // false.
        return createdTime - AppPreferences.getLastTime(items[position].preferenceKey) < 86400000L

    }

}
