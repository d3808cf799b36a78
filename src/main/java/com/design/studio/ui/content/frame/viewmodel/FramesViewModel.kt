/*
 * Keeps the LiveData state for browsing stock frames: the list of collections, the frames of one
 * collection, and the selected content type. Both load methods run in viewModelScope with the
 * shared exceptionHandler. Collection loading is passed to CategoriesLoader, which gets this view
 * model itself. loadFrames asks the repository for the frames of one collection and publishes the
 * answer to frames.
 */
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
import com.design.studio.ui.editor.common.model.entity.ContentType
import frames.CategoriesLoader
import app.viewmodel2.AppViewModel

class FramesViewModel(
  application: Application,
  val repository: StockFramesRepository
) : AppViewModel(application) {

  private val loading = MutableLiveData<Boolean>()

  val collections = MutableLiveData<ArrayList<ContentCollection>>()

  /**
   * These read-only views expose the mutable backing fields, so observers cannot push values
   * themselves.
   */
  val collectionsLiveData: LiveData<ArrayList<ContentCollection>> = collections

  var selectedCollection: ContentCollection? = null

  val frames = MutableLiveData<List<StockFrame>>()

  val framesLiveData: LiveData<List<StockFrame>> = frames

  /** The content type whose frames are listed; IMAGE while none is chosen. */
  val liveSelectedType = MutableLiveData<ContentType>()

  /** Loads the frame collections for the ratio of [size] and selects the first one. */
  fun loadCollections(size: ExportSize) {
    // this@FramesViewModel hands the loader the view model, not the coroutine scope that a plain
    // this would mean inside launch.
    viewModelScope.launch(exceptionHandler) { CategoriesLoader(this@FramesViewModel, size).load() }
  }

  fun loadFrames(size: ExportSize, collection: ContentCollection) {
    viewModelScope.launch(exceptionHandler) {
      // Setting value directly is allowed because viewModelScope runs on the main dispatcher. An
      // unset type falls back to IMAGE, matching the documented default of liveSelectedType.
      frames.value = repository.getFrames(collection, size, liveSelectedType.value ?: ContentType.IMAGE)
    }
  }
}
