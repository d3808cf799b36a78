package app.template.repository

import com.design.studio.ui.home.template.TemplatesViewModel
import com.design.studio.ui.home.template.entity.TemplatePreset

// Loads the template presets, publishes them and passes a preset picked from the list
// on to the view model, showing the loading state meanwhile.
suspend fun loadPresets(viewModel: TemplatesViewModel, refresh: Boolean) {
    viewModel.setLoading(true)
    val categories = viewModel.repository.getPresets(refresh)
    viewModel.mutablePresets.postValue(categories)
    val firstCategory = (categories.firstOrNull() as TemplatePreset?)
    if (firstCategory != null) {
        viewModel.loadCategories(firstCategory, refresh)
    }
    // If getPresets or loadCategories throws, this line is never reached and loading stays on.
    viewModel.setLoading(false)
}
