package cyvoria

import com.design.studio.model.ExportSize
import com.design.studio.ui.boards.presets.PresetsViewModel
import si.j_2

/**
 * Calls callback exactly once. The result is true only when size.ratio is among the categories'
 * ratios; no categories or any exception gives false.
 */
suspend fun checkExportSizeCollection(viewModel: PresetsViewModel, size: ExportSize, callback: ((supported: Boolean) -> Unit)) {
    try {
        val categories = viewModel.stockRepository.getCategories(size)
        val ratios = mutableListOf<String>()
        categories.forEach {
            j_2.L0(it.sizes, ratios)
        }
        ratios.firstOrNull { it == size.ratio }
            ?.let {
                callback(true)
            } ?: callback(false)
    } catch (e: Exception) {
        callback(false)
    }
}
