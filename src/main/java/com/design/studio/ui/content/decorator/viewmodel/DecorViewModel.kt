/*
 * Supplies decor collections to the screen by turning each collection's file count into numbered
 * StockDecor items under the "decorators" key. The count comes from the collection's vectors or
 * its images, depending on the current content type. PremiumHelper's default collections are
 * offered as extra collections.
 */
package com.design.studio.ui.content.decorator.viewmodel

import android.app.Application
import com.design.studio.ui.content.decorator.model.entity.StockDecor
import com.design.studio.ui.editor.common.model.entity.ContentCollection
import com.design.studio.ui.editor.common.model.entity.ContentType
import app.stickers.collection.CollectionRepository
import app.stickers.collection.CollectionViewModel
import premium.PremiumHelper

class DecorViewModel
    (
    application: Application,
    repository: CollectionRepository,
) : CollectionViewModel<StockDecor>(application, repository) {

    override fun getCollectionKey(): String =
        "decorators"

    /**
     * Builds one decor item per file of the collection, counting its vectors
     * or images depending on the current content type.
     */
    override fun loadContents(collection: ContentCollection) {
        val collectionTitle = collection.title
        val decorators = mutableListOf<StockDecor>()
        // In VECTOR mode only the vector count is used, and in any other mode the image count is
        // used.
        val countPerCollection =
            if (contentType == ContentType.VECTOR) collection.vectors else collection.images
        // Names run from 1. For example, a collection with 4 vectors yields items "1" to "4". A
        // count of 0 gives an empty list, which is still posted.
        for (i in 0 until countPerCollection) {
            decorators.add(
                StockDecor(
                    collectionTitle,
                    collection.getFirebaseFolder(),
                    (i + 1).toString(),// name and position in collection
                    contentType.id
                )
            )
        }
        // postValue hands the list to LiveData observers on the main thread, so this method may
        // run on a background thread.
        contentsLiveData.postValue(decorators)
    }

    override fun getExtraCollections(): List<ContentCollection> {
        return PremiumHelper.getDefaultCollections()
    }
}
