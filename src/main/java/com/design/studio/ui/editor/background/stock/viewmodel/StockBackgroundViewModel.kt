/*
 * Holds the stock picker state: collections for an export size, the selected collection, and that
 * collection's backgrounds, exposed as read-only LiveData. loadCollections fills collections.
 * selectCollection looks up an index in that loaded list, so it does nothing until the list has a
 * value. Loading backgrounds collects a repository flow, and each new load cancels the previous
 * one.
 */
package com.design.studio.ui.editor.background.stock.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.design.studio.model.ExportSize
import com.design.studio.ui.editor.background.stock.model.StockBackgroundRepository
import com.design.studio.ui.editor.background.stock.model.entity.StockBackground
import com.design.studio.ui.editor.common.model.entity.ContentCollection
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.viewmodel2.AppViewModel

class StockBackgroundViewModel(
    application: Application, private val repository: StockBackgroundRepository
) : AppViewModel(application) {

    /**
     * This is set before loading starts, so it names the requested collection even while its
     * backgrounds are still loading.
     */
    var selectedCollection: ContentCollection? = null

    private val mutableCollections = MutableLiveData<ArrayList<ContentCollection>>()
    val collections: LiveData<ArrayList<ContentCollection>> = mutableCollections

    private val mutableBackgrounds = MutableLiveData<List<StockBackground>>()
    val backgrounds: LiveData<List<StockBackground>> = mutableBackgrounds

    val mutableStatus = MutableLiveData<Any>()

    /**
     * Kept so that the next loadBackgrounds call can cancel the earlier collection.
     */
    private var backgroundsJob: Job? = null

    /** Loads the collections offered for the ratio of [exportSize] into [collections]. */
    fun loadCollections(exportSize: ExportSize) {
        viewModelScope.launch(exceptionHandler) {
            setLoading(true)
            // viewModelScope dispatches on the main thread, so value can be set directly here.
            mutableCollections.value = repository.getCategories(exportSize)
            setLoading(false)
        }
    }

    /** Selects the collection at [index] of [collections] and loads its backgrounds. */
    fun selectCollection(exportSize: ExportSize, index: Int) {
        // An out-of-range index, or no loaded list, is ignored and the selection is left
        // unchanged.
        collections.value?.getOrNull(index)?.let { loadCollection(exportSize, it) }
    }

    /** Makes [collection] the selected one and loads its backgrounds. */
    fun loadCollection(exportSize: ExportSize, collection: ContentCollection) {
        selectedCollection = collection
        loadBackgrounds(exportSize, collection)
    }

    /**
     * Each call starts its own collection. A collection still running from an earlier call is
     * cancelled first.
     */
    fun loadBackgrounds(exportSize: ExportSize, collection: ContentCollection) {
        // Cancelling stops the older flow, so its later emissions cannot replace the list for the
        // newer collection.
        backgroundsJob?.cancel()
        backgroundsJob = viewModelScope.launch(exceptionHandler) { loadBackgroundsBlock(collection, exportSize) }
    }

    private suspend fun loadBackgroundsBlock(collection: ContentCollection, exportSize: ExportSize) {
        // Each emission replaces the whole backgrounds list rather than appending to it.
        repository.getBackgrounds(collection, exportSize).collect { backgrounds ->
            mutableBackgrounds.postValue(backgrounds)
        }
    }
}
