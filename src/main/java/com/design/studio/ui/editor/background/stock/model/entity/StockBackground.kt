/*
 * Describes one downloadable stock background and where it is stored. It passes its collection,
 * name, type and ratio to DownloadableContent, names "backgrounds" as its folder and the app
 * directory "StockBackgrounds" as its local folder. Both render methods hand off to
 * downloadAndRender and differ only in the flag they pass. It also round-trips through a Parcel.
 */
package com.design.studio.ui.editor.background.stock.model.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.design.studio.ui.content.common.entity.DownloadableContent
import com.design.studio.ui.editor.common.model.entity.ContentType
import com.google.firebase.firestore.Exclude
import com.google.gson.annotations.SerializedName
import com.logo.maker.studio.R
import extensions.appDirectory
import java.io.File

/**
 * Basic background item.
 */
class StockBackground(
    @SerializedName("collectionTitle")
    override val collectionTitle: String,
    @SerializedName("collectionFolder")
    override val collectionFolder: String = "",
    @SerializedName("name")
    override val name: String = "",
    @SerializedName("type")
    override val type: Int = ContentType.IMAGE.id,
    @SerializedName("ratio")
    override val ratio: String
) : DownloadableContent(
    collectionTitle,
    collectionFolder,
    name,
    type,
    ratio
), Parcelable {

    override val folderName: String
        get() = "backgrounds"

    override val placeholderImageRes: Int
        get() = R.drawable.ic_image_24

    @Transient
    private var modelType = StockBackground::class.java.name


    fun downloadOriginalAndRender(context: Context, imageView: ImageView) {
        downloadAndRender(context, imageView, true)
    }

    fun downloadThumbAndRender(context: Context, imageView: ImageView) {
        downloadAndRender(context, imageView, false)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(collectionTitle)
        dest.writeString(collectionFolder)
        dest.writeString(name)
        dest.writeInt(type)
        // createFromParcel reads the four strings and the one int back in exactly this order, and
        // asserts each string read is non-null with !!.
        dest.writeString(ratio)
    }

    override fun describeContents() = 0

    @Exclude
    override fun folder(context: Context): File {
        return context.appDirectory("StockBackgrounds")
    }

    companion object CREATOR : Parcelable.Creator<StockBackground> {

        override fun createFromParcel(src: Parcel) =
            StockBackground(
                src.readString()!!, src.readString()!!, src.readString()!!,
                src.readInt(), src.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<StockBackground?>(size)
    }

}
