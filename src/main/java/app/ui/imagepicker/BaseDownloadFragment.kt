package app.ui.imagepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseFragment
import app.download.ImageDownloader
import extensions.appDirectory
import template.ImageItem
import java.util.UUID

/**
 * Base of the image search pages (Unsplash, Pexels): the host passes each new query with
 * [onQueryChanged], and [downloadPhoto] saves a photo into the app's "Images" folder. While a
 * download runs, [isDownloading] is true and the host holds new queries back.
 */
abstract class BaseDownloadFragment<B : ViewBinding> : BaseFragment<B>() {

    /** The host, when it implements [ImageSettings]. */
    var settings: ImageSettings? = null

    private val runningDownloads = HashSet<UUID>()

    val isDownloading: Boolean
        get() = runningDownloads.isNotEmpty()

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /** A new search query; an empty one asks for the latest photos. */
    abstract fun onQueryChanged(query: String)

    final override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B =
        onCreateBinding(inflater, container)

    /** Downloads the full-size image of [photo]; [callback] hears when it starts and ends. */
    fun downloadPhoto(photo: ImageItem, callback: ImageDownloader.DownloadCallback) {
        val url = photo.imageUrl ?: photo.thumbUrl ?: return
        val context = requireContext()
        val folder = context.appDirectory(DOWNLOAD_FOLDER).absolutePath
        ImageDownloader(context).download(url, folder, this, object : ImageDownloader.DownloadCallback() {
            override fun onDownloadEnqueued(url: String, uuid: UUID) {
                runningDownloads.add(uuid)
                callback.onDownloadEnqueued(url, uuid)
            }

            override fun onDownloadFinished(url: String, uuid: UUID, path: String?) {
                runningDownloads.remove(uuid)
                callback.onDownloadFinished(url, uuid, path)
            }
        })
    }

    companion object {
        const val DOWNLOAD_FOLDER = "Images"
    }
}
