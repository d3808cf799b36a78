package app.template.repository

import com.design.studio.ui.home.template.TemplatesViewModel
import com.design.studio.ui.home.template.entity.Template

// Saves the template under its Firebase document reference and reports success (null) or failure.
suspend fun setTemplateEntityAndReport(
    viewModel: TemplatesViewModel,
    template: Template,
    onError: (Exception?) -> Unit
) {
    try {
        // A null firebaseDocRef throws NullPointerException here, which is caught and reported
        // through onError like a failed save.
        viewModel.repository.saveTemplate(template.firebaseDocRef!!, template)
        onError(null)
    } catch (e: Exception) {
        onError(e)
    }
}
