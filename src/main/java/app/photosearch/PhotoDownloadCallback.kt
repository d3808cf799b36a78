/*
 * Tracks one photo's download: downloadingProgress becomes 1 when enqueued, 100 with a stored
 * local path on success, or back to 0 on failure so a later tap can retry. Each step refreshes the
 * adapter item at the position captured when the download began.
 */
package app.photosearch

import android.view.View
import app.download.ImageDownloader
import com.design.studio.ui.images.unsplash.entity.PhotoUnsplash
import java.util.UUID

class PhotoDownloadCallback(
    private val position: Int,
    private val fragment: ImageSearchFragment,
    private val photo: PhotoUnsplash
) : ImageDownloader.DownloadCallback() {

    override fun onDownloadEnqueued(url: String, uuid: UUID) {
        photo.downloadingProgress = 1
        fragment.photoAdapter.notifyItemChanged(position)
    }

    override fun onDownloadFinished(url: String, uuid: UUID, path: String?) {
        // The loading layout is hidden whether or not the download produced a file.
        fragment.binding.loadingLayout.visibility = View.GONE

        if (path != null) {
            photo.downloadingProgress = 100
            photo.localPath = path
            fragment.vm.savePhoto(photo)
            fragment.photoAdapter.notifyItemChanged(position)
        } else {
            photo.downloadingProgress = 0
            fragment.photoAdapter.notifyItemChanged(position)
        }
    }
}
