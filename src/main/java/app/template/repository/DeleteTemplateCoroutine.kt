package app.template.repository

import com.design.studio.ui.home.template.TemplatesViewModel

// Deletes the template through the repository and reports the outcome (null on success).
suspend fun deleteTemplateAndReport(
    viewModel: TemplatesViewModel,
    templateId: String,
    onError: (Exception?) -> Unit
) {
    try {
        viewModel.repository.deleteTemplate(templateId)
        // onError gets null only after deleteTemplate returns. Otherwise it receives the thrown
        // exception.
        onError(null)
    } catch (e: Exception) {
        onError(e)
    }
}
