package listeners

import com.design.studio.ui.editor.background.stock.model.entity.StockBackground

/**
 * Receives the stock background picked (and downloaded) in the background catalogue.
 */
interface BackgroundSelectionListener {
    fun onBackgroundSelected(background: StockBackground)
}
