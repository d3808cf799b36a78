/*
 * Builds one shared Gson instance on first use, which reads and writes polymorphic sticker and
 * downloadable-content objects. Two RuntimeTypeAdapterFactory instances map each registered
 * subclass to its fully qualified class name. That name is stored in a type field for StickerData
 * or a modelType field for DownloadableContent, so deserialization can pick the concrete class.
 */
package com.design.studio.persistence.gson

import com.design.studio.model.sticker.StickerDecorData
import com.design.studio.model.sticker.StickerData
import com.design.studio.model.sticker.StickerFrameData
import com.design.studio.model.sticker.StickerImageData
import com.design.studio.model.sticker.StickerLogoData
import com.design.studio.model.sticker.StickerSvgData
import com.design.studio.model.sticker.StickerTextData
import com.design.studio.ui.content.common.entity.DownloadableContent
import com.design.studio.ui.content.decorator.model.entity.StockDecor
import com.design.studio.ui.content.logo.model.entity.StockLogo
import com.design.studio.ui.content.sticker.model.entity.StockSticker
import com.google.gson.GsonBuilder
import sticker.StickerModel

@Suppress("SpellCheckingInspection")
object GsonHelper {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls build the instance only
     * once.
     */
    private val gsonLazy = lazy {

        // The label is the class's full name, so renaming or moving a subclass stops older saved
        // JSON from matching it.
        val stickerData = RuntimeTypeAdapterFactory(StickerData::class.java, "type")
        stickerData.registerSubtype(StickerTextData::class.java, StickerTextData::class.java.name)
        stickerData.registerSubtype(StickerImageData::class.java, StickerImageData::class.java.name)
        stickerData.registerSubtype(StickerDecorData::class.java, StickerDecorData::class.java.name)
        stickerData.registerSubtype(StickerSvgData::class.java, StickerSvgData::class.java.name)
        stickerData.registerSubtype(StickerLogoData::class.java, StickerLogoData::class.java.name)
        stickerData.registerSubtype(StickerFrameData::class.java, StickerFrameData::class.java.name)
        stickerData.registerSubtype(StickerModel::class.java, StickerModel::class.java.name)

        val contentData =
            RuntimeTypeAdapterFactory(DownloadableContent::class.java, "modelType")
        contentData.registerSubtype(StockLogo::class.java, StockLogo::class.java.name)
        contentData.registerSubtype(StockSticker::class.java, StockSticker::class.java.name)
        contentData.registerSubtype(StockDecor::class.java, StockDecor::class.java.name)

        GsonBuilder()
            .registerTypeAdapterFactory(stickerData)
            .registerTypeAdapterFactory(contentData)
            .setPrettyPrinting()
            .create()
    }


    /**
     * Returns the same instance on every call.
     */
    fun getGson() = gsonLazy.value
}
