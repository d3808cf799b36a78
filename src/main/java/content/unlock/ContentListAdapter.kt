/*
 * List adapter base that decides which rows are locked behind a purchase, using item counts read
 * from the ads remote config. A row is open when the adapter is purchased or selected, or when its
 * position is below the free count. Changing either flag rebinds the whole list.
 */
package content.unlock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import prefs.AppPreferences
import helpers.AdsHelper
import app.ui.binding.BindingListAdapter
import java.util.Date

abstract class ContentListAdapter<T, V : ViewBinding>(
            @JvmField val position: Int,
            @JvmField var purchased: Boolean) : BindingListAdapter<T, V>() {

    @JvmField
    var selected = false

    @JvmField
    val createdTime = Date().time

    init {
        getFreeItemCount()
    }

    fun setSelected(selected: Boolean) {
        val changed = this.selected != selected
        this.selected = selected
        if (changed) notifyDataSetChanged()
    }

    abstract fun getLayoutResId(): Int

    /**
     * Example: with items_free at 3, positions 0 to 2 are open, and position 3 is locked unless
     * purchased or selected is true.
     */
    fun isLocked(pos: Int) = !purchased && !selected && pos >= getFreeItemCount()

    fun setPurchased(purchased: Boolean) {
        val changed = this.purchased != purchased
        this.purchased = purchased
        if (changed) notifyDataSetChanged()
    }

    /**
     * Inflates without attaching to parent; parent must not be null, and the layout must produce a
     * binding of type V.
     */
    final override fun createBinding(parent: ViewGroup?): V {
        return DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent!!.context),
            getLayoutResId(),
            parent,
            false
        ) as V
    }

    companion object {
        // Items unlocked by an ad come right after the free ones
        @JvmStatic
        fun isFreeItem(position: Int): Boolean {
            val freeItems = getFreeItemCount()
            val adItems = AdsHelper.getConfigValue(AdsHelper.getConfig(), "items_free_by_ad").asLong()
            val freeAdItems = getFreeItemCount() + adItems

            // Example: items_free 3 and items_free_by_ad 2 give the range 3..4, so only positions
            // 3 and 4 pass.
            return position in freeItems..freeAdItems -1
        }

        @JvmStatic
        fun getFreeItemCount() : Long {
            return AdsHelper.getConfigValue(AdsHelper.getConfig(), "items_free").asLong()
        }
    }

    @JvmField
    var followedInstagram = AppPreferences.preferences.getBoolean("FollowInstagram", false)

    init {
        // The value is only read here, it is not kept
        if (!followedInstagram) {
            AdsHelper.getConfigValue(AdsHelper.getConfig(), "social_free_items").asLong()
        }
    }

}
