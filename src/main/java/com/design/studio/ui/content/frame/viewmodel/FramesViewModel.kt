package com.design.studio.ui.content.frame.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.design.studio.model.ExportSize
import com.design.studio.ui.content.frame.model.entity.StockFrame
import com.design.studio.ui.content.frame.model.repo.StockFramesRepository
import com.design.studio.ui.editor.common.model.entity.ContentCollection
import kotlinx.coroutines.launch
import app.viewmodel2.AppViewModel

class FramesViewModel(
  application: Application,
  private val repository: StockFramesRepository
) : AppViewModel(application) {

  private val loading = MutableLiveData<Boolean>()

  private val collections = MutableLiveData<ArrayList<ContentCollection>>()

  val collectionsLiveData: LiveData<ArrayList<ContentCollection>> = collections

  var selectedCollection: ContentCollection? = null

  private val frames = MutableLiveData<List<StockFrame>>()

  val framesLiveData: LiveData<List<StockFrame>> = frames

  /**
   * Each call starts its own load. If getFrames throws, exceptionHandler gets the error and
   * framesLiveData keeps its previous list.
   */
  fun loadFrames(size: ExportSize, collection: ContentCollection) {
    viewModelScope.launch(exceptionHandler) {
      // viewModelScope runs on the main thread, so the value is set directly rather than posted.
      frames.value = repository.getFrames(collection, size)
    }
  }
}
