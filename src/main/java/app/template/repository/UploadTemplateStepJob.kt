/*
 * Uploads a board as a template of this category. It stores the thumbnail and board metadata under
 * the template's folder, then saves a Template record at its document reference, with the view
 * model's loading flag raised throughout.
 */
package app.template.repository

import android.graphics.Bitmap
import app.data.TemplateUploads
import extensions.toHexColor
import com.design.studio.model.Board
import com.design.studio.ui.home.template.TemplatesViewModel
import com.design.studio.ui.home.template.entity.Template
import com.design.studio.ui.home.template.entity.TemplateCategory

internal suspend fun TemplateCategory.uploadTemplateStepJob(model: TemplatesViewModel, board: Board, templateId: Long, thumbnail: Bitmap) {
    model.setLoading(true)
    try {
        // The preset comes from the export size name, so " Story Size " becomes "story-size".
        preset = board.exportSize.keyOrName.trim().lowercase().replace(" ", "-")
        val documentReference = getDocumentReference(templateId)
        val folderPath = getTemplateFolderPath(templateId)
        val repo = model.repository
        repo.uploadThumbnail(folderPath, thumbnail)
        repo.uploadTemplateMetaData(folderPath, board)
        val template = Template(
            id = templateId,
            templatePath = folderPath,
            firebaseDocRef = documentReference,
            ratio = board.exportSize.ratio,
            color = board.backgroundColor.codes.firstOrNull()?.toHexColor()
        )
        repo.saveTemplate(documentReference, template)
    } finally {
        model.setLoading(false)
    }
    // Reached only when every upload and the save return without throwing, and keyed by the
    // category title.
    TemplateUploads.templateIds[title] = templateId
}
