/*
 * Fetches the frame categories for one export size on the IO dispatcher, posts them to the view
 * model's collections, makes the first one the selected collection, and sets the loading flag on
 * before the fetch and off after it.
 */
package frames

import com.design.studio.model.ExportSize
import com.design.studio.ui.content.frame.viewmodel.FramesViewModel
import com.design.studio.ui.editor.common.model.entity.ContentCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoriesLoader(private val viewModel: FramesViewModel, private val exportSize: ExportSize)
{
    suspend fun load() {
        withContext(Dispatchers.IO) {
            viewModel.setLoading(true)
            val categories = viewModel.repository.getCategories(exportSize)
            viewModel.collections.postValue(categories)
            categories.firstOrNull()?.let { viewModel.selectedCollection = it }
            viewModel.setLoading(false)
        }
    }
}
