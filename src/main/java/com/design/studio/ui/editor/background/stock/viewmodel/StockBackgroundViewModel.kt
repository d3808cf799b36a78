package com.design.studio.ui.editor.background.stock.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.design.studio.model.ExportSize
import com.design.studio.ui.editor.background.stock.model.StockBackgroundRepository
import com.design.studio.ui.editor.background.stock.model.entity.StockBackground
import com.design.studio.ui.editor.common.model.entity.ContentCollection
import kotlinx.coroutines.launch
import app.viewmodel2.AppViewModel

/**
 * Loads the stock backgrounds of one collection for an export size and exposes them through
 * backgrounds.
 */
class StockBackgroundViewModel(
    application: Application, private val repository: StockBackgroundRepository
) : AppViewModel(application) {

    var selectedCollection: ContentCollection? = null

    private val mutableCollections = MutableLiveData<ArrayList<ContentCollection>>()
    val collections: LiveData<ArrayList<ContentCollection>> = mutableCollections

    private val mutableBackgrounds = MutableLiveData<List<StockBackground>>()
    val backgrounds: LiveData<List<StockBackground>> = mutableBackgrounds

    val mutableStatus = MutableLiveData<Any>()

    /**
     * Each call starts its own collection. Earlier calls are not cancelled, so their lists may
     * still be posted afterwards.
     */
    fun loadBackgrounds(exportSize: ExportSize, collection: ContentCollection) {
        viewModelScope.launch(exceptionHandler) { loadBackgroundsBlock(collection, exportSize) }
    }

    private suspend fun loadBackgroundsBlock(collection: ContentCollection, exportSize: ExportSize) {
        // postValue is used so emissions may arrive off the main thread. Quick successive lists
        // can be merged, leaving only the latest.
        repository.getBackgrounds(collection, exportSize).collect { backgrounds ->
            mutableBackgrounds.postValue(backgrounds)
        }
    }
}
