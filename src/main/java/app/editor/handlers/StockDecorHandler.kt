/*
 * Wraps a chosen stock decor in decor sticker data at the decor type's default width and height
 * for this activity, then gives it to the editor to show with a delay.
 */
package app.editor.handlers

import com.design.studio.model.sticker.StickerDecorData
import com.design.studio.ui.content.decorator.model.entity.StockDecor
import com.design.studio.ui.editor.EditorActivity

class StockDecorHandler(private val activity: EditorActivity) : (StockDecor) -> Unit{
    override fun invoke(decor: StockDecor) {
        val data = StickerDecorData(
            width = StickerDecorData.defaultWidth(activity),
            height = StickerDecorData.defaultHeight(activity),
            decor = decor
        )
        activity.showStickerDelayed(data)
    }
}
