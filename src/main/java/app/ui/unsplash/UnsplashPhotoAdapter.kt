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

/**
 * Adapter for paged Unsplash photos; each row is bound from item_photo_unsplash.
 */
class UnsplashPhotoAdapter(
    context: Context,
    isSelectImageActivity: Boolean
) : PagedListAdapter<PhotoUnsplash, UnsplashPhotoAdapter.PhotoViewHolder>(diffCallback) {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    val selectedIds = ArrayList<Int>()
    val photos = ArrayList<PhotoUnsplash>()


    companion object {
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<PhotoUnsplash>() {

            // Both checks use equals, so two photos are the same item only when fully equal, and a
            // matched item is never reported as having changed contents.
            override fun areItemsTheSame(oldItem: PhotoUnsplash, newItem: PhotoUnsplash): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: PhotoUnsplash, newItem: PhotoUnsplash): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Looks up each required child in order, updating missingId before each lookup, so the
     * exception names the first child that is absent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = inflater.inflate(R.layout.item_photo_unsplash, parent, false)
        // Id of the child view that is checked next, reported if it is missing
        var missingId = R.id.guideline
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
                            // The root view is cast to CardView, so the layout's root must be a
                            // CardView or this cast fails.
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
        // Reached only when one of the lookups returned null; getResourceName gives the full
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // With no paged list submitted yet there is no item at any position, and getItem throws
        // IndexOutOfBoundsException("Item count is zero, getItem() call is invalid").
        getItem(position)
        throw NullPointerException()
    }

    class PhotoViewHolder(
        binding: ItemPhotoUnsplashBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

    }
}
