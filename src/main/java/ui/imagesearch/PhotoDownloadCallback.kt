package ui.imagesearch

import android.view.View
import app.binding2.PhotoGridBaseBinding
import app.download.ImageDownloader
import com.design.studio.model.pexel.PhotoPexel
import java.util.UUID

/** Follows the download of a Pexels photo and redraws its cell. */
class PhotoDownloadCallback(
    private val position: Int,
    private val photo: PhotoPexel,
    private val fragment: ImageSearchFragment
) : ImageDownloader.DownloadCallback() {

    override fun onDownloadEnqueued(url: String, uuid: UUID) {
        // 1 marks the download as running, so taps on this photo are ignored until it ends.
        photo.downloadingProgress = 1
        fragment.photoAdapter.notifyItemChanged(position)
    }

    override fun onDownloadFinished(url: String, uuid: UUID, path: String?) {
        (fragment.binding as PhotoGridBaseBinding).loadingLayout.visibility = View.GONE
        if (path != null) {
            photo.downloadingProgress = 100
            photo.localPath = path
        } else {
            // 0 lets the user tap the photo again to retry.
            photo.downloadingProgress = 0
        }
        fragment.photoAdapter.notifyItemChanged(position)
    }
}
