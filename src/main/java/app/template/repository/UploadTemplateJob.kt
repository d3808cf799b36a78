/*
 * Runs the template upload step for a category on the IO dispatcher, so the thumbnail, metadata
 * and record writes stay off the caller's thread.
 */
package app.template.repository

import android.graphics.Bitmap
import com.design.studio.model.Board
import com.design.studio.ui.home.template.TemplatesViewModel
import com.design.studio.ui.home.template.entity.TemplateCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TemplateCategory.uploadTemplateJob(model: TemplatesViewModel, board: Board, templateId: Long, thumbnail: Bitmap) {
    withContext(Dispatchers.IO) {
        uploadTemplateStepJob(model, board, templateId, thumbnail)
    }
}
