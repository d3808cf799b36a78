/*
 * Wraps a chosen stock sticker in SVG sticker data at the SVG default width and height for this
 * activity, then gives it to the editor to show with a delay.
 */
package app.editor.handlers

import com.design.studio.model.sticker.StickerSvgData
import com.design.studio.ui.content.sticker.model.entity.StockSticker
import com.design.studio.ui.editor.EditorActivity

class StockStickerHandler(
    private val activity: EditorActivity
) : (StockSticker) -> Unit
{
    override fun invoke(sticker: StockSticker) {
        val stickerData = StickerSvgData(
            width = StickerSvgData.defaultWidth(activity),
            height = StickerSvgData.defaultHeight(activity),
            sticker = sticker
        )
        activity.showStickerDelayed(stickerData)
    }
}
