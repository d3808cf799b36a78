/*
 * Passes a clicked background to the host's selectBackground, with a DownloadedSelectionNotifier
 * as the completion callback.
 */
package ui.stockbackground

import com.design.studio.ui.editor.background.stock.model.entity.StockBackground

class BackgroundSelectedHandler(val host: StockBackgroundFragment) : (StockBackground) -> Unit {

    override fun invoke(content: StockBackground) {
        host.selectBackground(content, DownloadedSelectionNotifier(host))
    }
}
