/*
 * Turns entered text into a default text sticker and shows it with a delay. Null or empty text
 * adds nothing, but blank text such as a single space still goes through.
 */
package app.editor.handlers

import com.design.studio.model.sticker.StickerTextData
import com.design.studio.ui.editor.EditorActivity

class StickerTextHandler(
    private val activity: EditorActivity
) : (String?) -> Unit
{
    override fun invoke(text: String?) {
        if (text != null && text.isNotEmpty()) {
            val data = StickerTextData.default(
                activity,
                text
            )
            activity.showStickerDelayed(data)
        }
    }
}
