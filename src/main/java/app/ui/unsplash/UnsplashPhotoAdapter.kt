/*
 * Paged adapter for Unsplash photos that binds each item's image, aspect ratio, background color
 * and author name, and in picker mode lets the user check photos. Incoming lists are diffed
 * through diffCallback, and onBindViewHolder sends taps either to toggleSelection or to
 * onPhotoOpen. Selection is kept in two parallel lists, selectedIds holding adapter positions and
 * photos holding the photo objects. Every change to the selection reports the new count to
 * onSelectionChanged.
 */
package app.ui.unsplash

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.binding2.ItemPhotoUnsplashBinding
import com.design.studio.ui.images.unsplash.entity.PhotoUnsplash
import com.design.studio.ui.images.unsplashpack.presentation.AspectRatioImageView
import com.logo.maker.studio.R
import androidx.paging.PagedListAdapter
import androidx.viewbinding.ViewBindings
import java.util.ArrayList
import extensions.setImage

class UnsplashPhotoAdapter(
    context: Context,
    private val isSelectImageActivity: Boolean
) : PagedListAdapter<PhotoUnsplash, UnsplashPhotoAdapter.PhotoViewHolder>(diffCallback) {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Holds adapter positions of checked photos, not photo identities; bind reads this list to
     * show the checkmark.
     */
    val selectedIds = ArrayList<Int>()
    /**
     * Holds the checked photos in the order they were checked; its size is the count passed to
     * onSelectionChanged.
     */
    val photos = ArrayList<PhotoUnsplash>()

    /** Told the number of checked photos after each change. */
    var onSelectionChanged: ((count: Int) -> Unit)? = null

    /** Opens a photo full screen; the view is its image, for a shared-element transition. */
    var onPhotoOpen: ((photo: PhotoUnsplash, view: View) -> Unit)? = null


    companion object {
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<PhotoUnsplash>() {

            // Identity and contents are both judged by equals, so a photo with any changed field
            // is treated by DiffUtil as a different item, not as an update of the same one.
            override fun areItemsTheSame(oldItem: PhotoUnsplash, newItem: PhotoUnsplash): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: PhotoUnsplash, newItem: PhotoUnsplash): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = inflater.inflate(R.layout.item_photo_unsplash, parent, false)
        // Id of the child view that is checked next, reported if it is missing
        var missingId = R.id.guideline
        // Each required child is looked up in turn, and missingId is moved to that child's id
        // first, so the exception names the first view that is absent.
        if (ViewBindings.findChildViewById<View>(view, R.id.guideline) != null) {
            missingId = R.id.item_unsplash_photo_checked_image_view
            val checkedImageView =
                ViewBindings.findChildViewById<View>(view, R.id.item_unsplash_photo_checked_image_view) as AppCompatImageView?
            if (checkedImageView != null) {
                missingId = R.id.item_unsplash_photo_image_view
                val imageView = ViewBindings.findChildViewById<View>(view, R.id.item_unsplash_photo_image_view) as AspectRatioImageView?
                if (imageView != null) {
                    missingId = R.id.item_unsplash_photo_overlay
                    val overlay: View? = ViewBindings.findChildViewById<View>(view, R.id.item_unsplash_photo_overlay)
                    if (overlay != null) {
                        missingId = R.id.item_unsplash_photo_text_view
                        val textView = ViewBindings.findChildViewById<View>(view, R.id.item_unsplash_photo_text_view) as TextView?
                        if (textView != null) {
                            // The root is cast to CardView, so a layout with any other root type
                            // throws ClassCastException here.
                            val binding = ItemPhotoUnsplashBinding(
                                view as CardView,
                                checkedImageView,
                                imageView,
                                overlay,
                                textView
                            )
                            return PhotoViewHolder(binding)
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // Null while the page that holds this position is still loading.
        val photo = getItem(position) ?: return
        val binding = holder.binding
        val imageView = binding.itemUnsplashPhotoImageView
        // The ratio is height over width: 1200 tall by 800 wide gives 1.5. If either side is zero
        // or negative, -1.0 is used instead.
        imageView.aspectRatio =
            if (photo.width > 0 && photo.height > 0) photo.height.toDouble() / photo.width else -1.0
        imageView.setBackgroundColor(photo.backgroundColor)
        imageView.setImage(photo.thumbUrl)
        binding.itemUnsplashPhotoTextView.text = photo.user?.name

        // Checked state is recomputed from the position on every bind, including the rebind that
        // notifyItemChanged triggers after a toggle.
        val checked = selectedIds.contains(position)
        binding.itemUnsplashPhotoCheckedImageView.visibility = if (checked) View.VISIBLE else View.GONE
        binding.itemUnsplashPhotoOverlay.visibility = if (checked) View.VISIBLE else View.GONE

        // In the picker a tap checks or unchecks the photo; a long tap (or any tap elsewhere)
        // opens it full screen.
        binding.root.setOnClickListener {
            if (isSelectImageActivity) toggleSelection(position, photo)
            else onPhotoOpen?.invoke(photo, imageView)
        }
        binding.root.setOnLongClickListener {
            onPhotoOpen?.invoke(photo, imageView)
            true
        }
    }

    /** Checks or unchecks the photo at [position] and tells [onSelectionChanged] the new count. */
    private fun toggleSelection(position: Int, photo: PhotoUnsplash) {
        // remove returns whether the position was present, so this one call both tests the state
        // and unchecks it; the photo is then removed by equals from the parallel list.
        if (selectedIds.remove(position)) {
            photos.remove(photo)
        } else {
            selectedIds.add(position)
            photos.add(photo)
        }
        // Rebinds only this item, so its checkmark and overlay show the new state.
        notifyItemChanged(position)
        onSelectionChanged?.invoke(photos.size)
    }

    /** Unchecks every photo. */
    fun clearSelection() {
        selectedIds.clear()
        photos.clear()
        // Any item may have been checked, so every item is rebound.
        notifyDataSetChanged()
        onSelectionChanged?.invoke(0)
    }

    class PhotoViewHolder(
        val binding: ItemPhotoUnsplashBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

    }
}
