/*
 * Runs the confirmed deletion of one template. It shows a wait message, makes sure the template
 * has a document reference, and asks the view model to delete it. DeleteTemplateCallback later
 * updates the list and hides the progress.
 */
package app.template.repository

import com.logo.maker.studio.R

internal class TemplateDeleteAction(
    private val templatesFragment: TemplatesFragment,
    private val categoryIndex: Int,
    private val templateIndex: Int
) : () -> Unit {
    override fun invoke() {
        templatesFragment.showProgress(templatesFragment.getString(R.string.msg_wait))
        val collection = templatesFragment.categoryAdapter.categories[categoryIndex]
        val template = templatesFragment.categoryAdapter.getTemplate(categoryIndex, templateIndex)
        // An existing reference is kept; otherwise one is built from the owning category and the
        // template id and cached on the template for later calls.
        template.firebaseDocRef = template.firebaseDocRef
            ?: collection.getDocumentReference(template.id)
        templatesFragment.viewModel.deleteTemplate(
            template.firebaseDocRef!!,
            DeleteTemplateCallback(templatesFragment, categoryIndex, templateIndex)
        )
    }
}
