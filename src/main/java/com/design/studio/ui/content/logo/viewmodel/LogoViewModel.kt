/*
 * Supplies logo collections and their contents to the shared CollectionViewModel. Contents are
 * never fetched item by item; they are built from the counts stored on a collection. Besides the
 * collections stored under the key "logos", more can be added from a Firebase Remote Config JSON
 * value.
 */
package com.design.studio.ui.content.logo.viewmodel

import android.app.Application
import app.stickers.collection.CollectionRepository
import app.stickers.collection.CollectionViewModel
import com.design.studio.ui.content.logo.model.entity.StockLogo
import com.design.studio.ui.editor.common.model.entity.ContentCollection
import com.design.studio.ui.editor.common.model.entity.ContentType
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.reflect.TypeToken
import extensions.logError
import premium.PremiumHelper

class LogoViewModel(
  application: Application,
  repository: CollectionRepository
) : CollectionViewModel<StockLogo>(application, repository) {

  override fun loadContents(collection: ContentCollection) {
    val contents = mutableListOf<StockLogo>()
    // A vector content type uses the collection's vector count; every other type uses its image
    // count.
    val contentCount = when (contentType) {
      ContentType.VECTOR -> collection.vectors
      else -> collection.images
    }

    // Names are numbered from 1. For example, a VECTOR collection with vectors = 3 yields logos
    // named "1", "2" and "3".
    for (index in 0 until contentCount) {
      contents.add(
        StockLogo(
          collectionTitle = collection.title,
          collectionFolder = collection.getFirebaseFolder(),
          name = "${index + 1}",
          type = contentType.id
        )
      )
    }

    // postValue is used so this can run off the main thread.
    contentsLiveData.postValue(contents)
  }

  override fun getCollectionKey() = "logos"

  override fun getExtraCollections(): List<ContentCollection> {
    return try {
      // Reads the Remote Config "logos" value and parses it as a JSON array of ContentCollection
      // with Gson.
      val json = Firebase.remoteConfig["logos"].asString()
      val type = object : TypeToken<List<ContentCollection>>() {}.type
      PremiumHelper.gson.fromJson(json, type)
    } catch (error: Exception) {
      PremiumHelper.logError("logos : Failed to get remote config", error)
      // Any parse or read failure is logged, and then no extra collections are returned.
      mutableListOf()
    }
  }
}
