/*
 * Wraps a chosen stock logo in logo sticker data and gives it to the editor to show with a delay.
 */
package app.editor.handlers

import com.design.studio.model.sticker.StickerLogoData
import com.design.studio.model.sticker.StickerSvgData
import com.design.studio.ui.content.logo.model.entity.StockLogo
import com.design.studio.ui.editor.EditorActivity

class StockLogoHandler(
    private val activity: EditorActivity
) : (StockLogo) -> Unit
{
    override fun invoke(logo: StockLogo) {
        // The size comes from the SVG sticker defaults, so logos start at the same size as stock
        // SVG stickers.
        val stickerData = StickerLogoData(
            width = StickerSvgData.defaultWidth(activity),
            height = StickerSvgData.defaultHeight(activity),
            logo = logo
        )
        activity.showStickerDelayed(stickerData)
    }
}
