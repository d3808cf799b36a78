/*
 * Describes one row of a layer list built from sticker data, with a DiffUtil callback that lets a
 * RecyclerView adapter update rows by id.
 */
package com.design.studio.model

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import com.design.studio.model.sticker.StickerData
import com.design.studio.model.sticker.StickerImageData
import com.design.studio.model.sticker.StickerTextData
import com.logo.maker.studio.R

@Keep
data class Layer(
    val id: Int,
    val title: String,
    val imagePath: String?,
    val type: StickerType,
    var visible: Boolean,
    var isSelected: Boolean
) {

    /**
     * Any type other than IMAGE, including TEXT, gets the text icon.
     */
    val icon: Int
        get() = if (type == StickerType.IMAGE) R.drawable.ic_picture_24 else R.drawable.text_24

    companion object {
        val DIFF: DiffUtil.ItemCallback<Layer> = object : DiffUtil.ItemCallback<Layer>() {
            override fun areItemsTheSame(oldItem: Layer, newItem: Layer) = oldItem.id == newItem.id

            // Contents compare only title and type, so a change to visible or isSelected alone is
            // not reported as a changed row.
            override fun areContentsTheSame(oldItem: Layer, newItem: Layer) =
                oldItem.title == newItem.title && oldItem.type == newItem.type
        }

        fun obtain(sticker: StickerData): Layer {
            // Only text stickers become TEXT; every other sticker is treated as IMAGE, and only
            // image stickers carry an asset path.
            val type =
                if (sticker is StickerTextData) StickerType.TEXT else StickerType.IMAGE
            val path = if (sticker is StickerImageData) sticker.assetPath else null
            // A new layer always starts unselected, taking its visibility from the sticker.
            return Layer(sticker.id, sticker.name, path, type, sticker.isVisible, false)
        }
    }
}
