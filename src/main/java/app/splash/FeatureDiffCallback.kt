/*
 * Treats two features as the same item, and as unchanged, exactly when both title and icon match,
 * so changing either appears as a removal plus an insertion.
 */
package app.splash

import androidx.recyclerview.widget.DiffUtil
import com.design.studio.model.Feature

class FeatureDiffCallback : DiffUtil.ItemCallback<Feature>() {


    override fun areItemsTheSame(oldItem: Feature , newItem: Feature): Boolean {
        return oldItem.title == newItem.title && oldItem.icon == newItem.icon
    }

    override fun areContentsTheSame(oldItem: Feature , newItem: Feature): Boolean {
        return oldItem.title == newItem.title && oldItem.icon == newItem.icon
    }

}
