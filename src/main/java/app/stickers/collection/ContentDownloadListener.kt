/*
 * Download progress callback that redraws one adapter row once progress reaches 100; lower values
 * and the downloaded flag are ignored.
 */
package app.stickers.collection

class ContentDownloadListener(private val adapter: DownloadableContentAdapter<*>, private val position: Int) :
    (Float, Boolean) -> Unit {
    override fun invoke(progress: Float, isDownloaded: Boolean) {
        if (progress >= 100f) {
            adapter.notifyItemChanged(position)
        }
    }
}
