/*
 * Refreshes its adapter position once download progress reaches 100. The completed flag is
 * ignored.
 */
package ui.stockbackground

class ThumbnailDownloadCallback(
    val adapter: StockBackgroundAdapter,
    val position: Int,
) : (Float, Boolean) -> Unit {
    override fun invoke(progress: Float, completed: Boolean) {
        if (progress >= 100f) adapter.notifyItemChanged(position)
    }
}
