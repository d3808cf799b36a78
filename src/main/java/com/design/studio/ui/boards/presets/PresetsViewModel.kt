/*
 * Backs the presets screen. It exposes the application for assets and resources, and checks
 * whether stock backgrounds exist for an export size.
 */
package com.design.studio.ui.boards.presets

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.design.studio.model.ExportSize
import com.design.studio.ui.editor.background.stock.model.StockBackgroundRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cyvoria.PresetBackgroundPrompt
import drafts.DraftRepository
import app.viewmodel2.AppViewModel

class PresetsViewModel constructor(
  application: Application,
  draftRepository: DraftRepository,
  val stockRepository: StockBackgroundRepository
) : AppViewModel(application) {

  /** The application, for assets and resources. */
  val app: Application get() = getApplication()

  fun loadBackgrounds(exportSize: ExportSize, onLoaded: PresetBackgroundPrompt) {
    viewModelScope.launch(Dispatchers.IO) {
      // The prompt is invoked on the IO dispatcher thread rather than the main thread. It receives
      // true only when getCategories returns a non-empty list for the size.
      onLoaded.invoke(stockRepository.getBackground(exportSize))
    }
  }

}

/** Whether stock backgrounds are offered for the ratio of [size]. */
suspend fun StockBackgroundRepository.getBackground(size: ExportSize): Boolean = getCategories(size).isNotEmpty()
