/*
 * Forwards the background it receives to the host fragment's selection listener, and does nothing
 * when no listener is set.
 */
package ui.stockbackground

import com.design.studio.ui.editor.background.stock.model.entity.StockBackground

class DownloadedSelectionCallback(
    val host: StockBackgroundFragment,
) : (StockBackground) -> Unit {

    override fun invoke(downloadedContent: StockBackground) {
        host.selectionListener?.onBackgroundSelected(downloadedContent)
    }
}
