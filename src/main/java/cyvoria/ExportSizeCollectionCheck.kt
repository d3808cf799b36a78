/*
 * Tells the callback whether the size's ratio appears among the sizes of any category the
 * repository returns for that size.
 */
package cyvoria

import com.design.studio.model.ExportSize
import com.design.studio.ui.boards.presets.PresetsViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun checkExportSizeCollection(viewModel: PresetsViewModel, size: ExportSize, callback: ((supported: Boolean) -> Unit)) {
    val supported = try {
        val categories = viewModel.stockRepository.getCategories(size)
        val ratios = mutableListOf<String>()
        categories.forEach {
            it.sizes.toCollection(ratios)
        }
        size.ratio in ratios
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }
    callback(supported)
}
