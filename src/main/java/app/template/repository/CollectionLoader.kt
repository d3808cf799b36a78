package app.template.repository

import cache.TemplateRepository
import com.design.studio.ui.home.template.TemplatesViewModel
import com.design.studio.ui.home.template.entity.Template
import com.design.studio.ui.home.template.entity.TemplateCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the templates of a category, records the newest template id for the category
// and hands the list over on the main thread.
suspend fun loadCollection(
    viewModel: TemplatesViewModel,
    category: TemplateCategory,
    onLoaded: (TemplateCategory, ArrayList<Template>) -> Unit
) {
    val repository = viewModel.repository
    val templates = repository.getCollection(category)
    // An empty category records 0 because maxOf throws on an empty list. For example, ids 3, 9, 5
    // record 9.
    TemplateRepository.latestIds[category.title] =
        if (templates.isEmpty()) 0L else templates.maxOf { it.id }
    // The callback always runs on the main thread.
    withContext(Dispatchers.Main) {
        onLoaded(category, templates)
    }
}
