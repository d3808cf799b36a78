/*
 * Uploads the current board and the given bitmap to the template category chosen when this was
 * built. The position must be a valid index into categories, or the lookup throws.
 */
package app.editor.handlers

import android.graphics.Bitmap
import com.design.studio.ui.editor.EditorActivity
import com.design.studio.ui.home.template.entity.TemplateCategory

class TemplateBitmapHandler(
    private val activity: EditorActivity,
    private val categories: ArrayList<TemplateCategory>,
    private val position: Int
) : (Bitmap) -> Unit{
    override fun invoke(bitmap: Bitmap) {
        activity.templatesViewModel.upload(
            activity.boardView.board,
            categories[position],
            bitmap
        )
    }
}
