package com.design.studio.ui.content.sticker.viewmodel

import android.app.Application
import app.stickers.collection.CollectionRepository
import app.stickers.collection.CollectionViewModel
import com.design.studio.ui.content.sticker.model.entity.StockSticker
import com.design.studio.ui.editor.common.model.entity.ContentCollection
import com.design.studio.ui.editor.common.model.entity.ContentType
import premium.PremiumHelper

/**
 * Manages the lifecycle and UI-related data for stickers in the application.
 *
 * @param repository The repository responsible for managing collection data.
 * @constructor Initializes the ViewModel with the specified repository.
 */
class StickerViewModel(application: Application, repository: CollectionRepository) :
    CollectionViewModel<StockSticker>(application, repository) {

    /**
     * Loads the contents of a given collection by generating stock sticker data.
     *
     * @param collection The collection metadata containing the title, folder, and item count.
     */
    override fun loadContents(collection: ContentCollection) {
        // Vector collections keep a separate count; every other content type uses the image count.
        val title = collection.title
        val stocks = mutableListOf<StockSticker>()
        val size = when (contentType) {
            ContentType.VECTOR -> collection.vectors // Retrieve the count of vector stickers.
            else -> collection.images    // Retrieve the count of general image stickers.
        }

        // Generate stock stickers based on the collection details.
        for (i in 0..<size) {
            // Item names are 1-based strings: a collection with 3 items yields "1", "2", "3". A
            // count of 0 posts an empty list.
            stocks += StockSticker(
                title,
                collection.getFirebaseFolder(),
                (i + 1).toString(),
                contentType.id
            )
        }

        // postValue lets this run off the main thread; if posted again before dispatch, observers
        // see only the latest list.
        contentsLiveData.postValue(stocks) // Update LiveData with generated stickers.
    }

    /**
     * Provides the list of extra collections from the PremiumHelper configuration.
     *
     * @return A list of extra collections.
     */
    override fun getExtraCollections(): List<ContentCollection> = PremiumHelper.extraCollections()

    override fun getCollectionKey(): String = "stickers"
}
