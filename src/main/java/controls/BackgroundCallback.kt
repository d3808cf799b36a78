package controls

import com.design.studio.model.Colorx
import com.design.studio.ui.editor.background.stock.model.entity.StockBackground
import listeners.BackgroundSelectionListener

/**
 * The board's side of the colour panels of the text tools (the picked colour goes to the selected
 * text) and of the stock background catalogue.
 */
interface BackgroundCallback : listeners.BackgroundCallback, BackgroundSelectionListener {
    fun onStockBackgroundSelected(background: StockBackground)
    fun setTextColor(color: Colorx)

    override fun onColorSelected(color: Colorx) = setTextColor(color)
    override fun onBackgroundSelected(background: StockBackground) = onStockBackgroundSelected(background)
}
