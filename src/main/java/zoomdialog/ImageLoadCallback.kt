/*
 * Hides the progress bar when a load finishes for the photo's full image URL, whether or not it
 * failed; other URLs change nothing.
 */
package zoomdialog

import android.view.View
import app.binding2.DialogFullImageBinding
import template.ImageItem

class ImageLoadCallback(
    private val photo: ImageItem,
    private val binding: DialogFullImageBinding
) : Function2<String, Boolean, Unit>
{
    override fun invoke(url: String, isError: Boolean) {
        if (url == photo.imageUrl) {
            binding.progressBar.visibility = View.GONE
        }
    }
}
