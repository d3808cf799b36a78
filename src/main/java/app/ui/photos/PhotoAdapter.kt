package app.ui.photos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemTemplateBase
import app.dialogs.ActionClickDispatcher
import com.logo.maker.studio.R
import template.ImageItem

/**
 * Grid of photos (layout item_photo): the card shows the thumbnail, the owner's name and a
 * download overlay until the photo is downloaded. A tap calls [onPhotoClick] with the position;
 * the eye button calls [onPhotoDetail]; the owner's name opens [ImageItem.portfolioUrl].
 */
open class PhotoAdapter<T : ImageItem>(
    private val onPhotoClick: (position: Int, photo: T) -> Unit
) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    val items = ArrayList<T>()

    var onPhotoDetail: ((photo: T) -> Unit)? = null

    /** Shows [photos] in place of the current items. */
    fun setItems(photos: List<T>?) {
        if (photos !== items) {
            items.clear()
            if (photos != null) items.addAll(photos)
        }
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = DataBindingUtil.inflate<ItemTemplateBase>(
            LayoutInflater.from(parent.context), R.layout.item_photo, parent, false
        )
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = items[position]
        val binding = holder.binding
        binding.setItem(photo)
        binding.executePendingBindings()

        // 1..99 is a download in progress: the spinner replaces the download icon.
        val downloading = photo.downloadingProgress in 1..99
        binding.loadingProgress.visibility = if (downloading) View.VISIBLE else View.GONE
        binding.thumbnailView.visibility = if (downloading) View.INVISIBLE else View.VISIBLE

        binding.root.findViewById<View>(R.id.rippleView)?.setOnClickListener {
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onPhotoClick(adapterPosition, items[adapterPosition])
            }
        }
        binding.overlayLayout.setOnClickListener {
            onPhotoDetail?.invoke(photo)
        }
        // The owner's name opens their portfolio page.
        binding.titleView.setOnClickListener(ActionClickDispatcher(16, photo))
    }

    class PhotoViewHolder(val binding: ItemTemplateBase) : RecyclerView.ViewHolder(binding.root)
}
