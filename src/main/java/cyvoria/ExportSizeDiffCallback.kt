/*
 * Two sizes count as the same item when their names match, and as unchanged when width and height
 * both match.
 */
package cyvoria

import androidx.recyclerview.widget.DiffUtil
import com.design.studio.model.ExportSize

class ExportSizeDiffCallback : DiffUtil.ItemCallback<ExportSize>() {
    override fun areItemsTheSame(oldItem: ExportSize, newItem: ExportSize) = oldItem.name == newItem.name
    override fun areContentsTheSame(oldItem: ExportSize, newItem: ExportSize) = oldItem.let {
        it.height == newItem.height && it.width == newItem.width }
}
