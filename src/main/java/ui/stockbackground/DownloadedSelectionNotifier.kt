/*
 * Has the same body as DownloadedSelectionCallback: it hands the received background to the host's
 * selection listener, if one is set.
 */
package ui.stockbackground

import com.design.studio.ui.editor.background.stock.model.entity.StockBackground

class DownloadedSelectionNotifier(val host: StockBackgroundFragment) : (StockBackground) -> Unit {

    override fun invoke(downloadedContent: StockBackground) {
        host.selectionListener?.onBackgroundSelected(downloadedContent)
    }
}
