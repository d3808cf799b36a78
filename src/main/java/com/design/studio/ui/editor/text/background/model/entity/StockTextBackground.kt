/*
 * Describes one downloadable text-background image, parcelable and mapped from JSON with explicit
 * field names. Most download and render logic sits in DownloadableContent. This class supplies its
 * folder name, its placeholder drawable and a storage directory, and picks the original or the
 * thumbnail through a boolean flag.
 */
package com.design.studio.ui.editor.text.background.model.entity

import android.content.Context
import android.os.Parcelable
import android.widget.ImageView
import com.design.studio.ui.content.common.entity.DownloadableContent
import com.design.studio.ui.editor.common.model.entity.ContentType
import com.google.firebase.firestore.Exclude
import com.google.gson.annotations.SerializedName
import com.logo.maker.studio.R
import java.io.File
import kotlinx.parcelize.Parcelize
import extensions.getFolder

@Parcelize
class StockTextBackground(
    @SerializedName("collectionTitle")
    override val collectionTitle: String,
    @SerializedName("collectionFolder")
    override val collectionFolder: String = "",
    @SerializedName("name")
    override val name: String = "",
    @SerializedName("type")
    override val type: Int = ContentType.IMAGE.id,
    @SerializedName("ratio")
    override val ratio: String = "1x1",
) : DownloadableContent(collectionTitle, collectionFolder, name, type, ratio), Parcelable {

    /**
     * Records the concrete class name. It is transient, so JVM serialization skips it.
     */
    @Transient private var modelType = StockTextBackground::class.java.name

    override val folderName: String
        get() = "text-bg"

    override val placeholderImageRes: Int
        get() = R.drawable.text_background_placeholder

    /**
     * Copies the five constructor fields. modelType is reinitialized rather than copied.
     */
    constructor(stock: StockTextBackground) : this(
        stock.collectionTitle,
        stock.collectionFolder,
        stock.name,
        stock.type,
        stock.ratio,
    )

    /**
     * Passing true requests the original image. downloadThumbAndRender passes false for the
     * thumbnail.
     */
    fun downloadOriginalAndRender(context: Context, imageView: ImageView) {
        downloadAndRender(context, imageView, true)
    }

    fun downloadThumbAndRender(context: Context, imageView: ImageView) {
        downloadAndRender(context, imageView, false)
    }

    /**
     * Exclude keeps this method out of Firestore's object mapping. Files go under the context's
     * StockBackgrounds folder.
     */
    @Exclude
    override fun folder(context: Context): File {
        return context.getFolder("StockBackgrounds")
    }
}
