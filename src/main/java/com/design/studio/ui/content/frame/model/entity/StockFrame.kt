/*
 * Describes one frame overlay that can be downloaded. It carries an aspect ratio plus editable
 * scale, opacity and layering relative to stickers. The ratio goes to the parent content, unlike
 * for decors. Copies and Parcel round trips carry all nine fields, and colorMap is copied only by
 * the secondary constructor.
 */
package com.design.studio.ui.content.frame.model.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.design.studio.ui.content.common.entity.DownloadableContent
import com.design.studio.ui.editor.common.model.entity.ContentType
import com.google.firebase.firestore.Exclude
import com.google.gson.annotations.SerializedName
import com.logo.maker.studio.R
import helpers.AdsHelper
import java.io.File

/**
 * ratio has no default, so every caller must supply it even when it relies on the defaults for
 * folder and name. scaleX, scaleY and opacity start at 1 and stay mutable for the editor.
 */
class StockFrame(
    @SerializedName("collectionTitle")
    override val collectionTitle: String,
    @SerializedName("collectionFolder")
    override val collectionFolder: String = "",
    @SerializedName("name")
    override val name: String = "",
    @SerializedName("type") override val type: Int = ContentType.IMAGE.id,
    @SerializedName("ratio") override val ratio: String,

    @SerializedName("scaleX")
    var scaleX: Float = 1f,
    @SerializedName("scaleY")
    var scaleY: Float = 1f,
    @SerializedName("opacity")
    var opacity: Float = 1f,
    @SerializedName("isBelowStickers")
    var isBelowStickers: Boolean = false,
) : DownloadableContent(collectionTitle, collectionFolder, name, type, ratio), Parcelable {
    override val folderName: String
        get() = "frames"

    /**
     * Local files go to the "StockBackgrounds" folder, while folderName reports "frames".
     */
    @Exclude
    override fun folder(context: Context): File =
        AdsHelper.getFolder(context, "StockBackgrounds")

    override val placeholderImageRes: Int get() = R.drawable.ic_image_24

    override fun describeContents(): Int {
        return 0
    }

    @Transient
    private var modelType: String = StockFrame::class.java.name

    /**
     * Copies all nine fields and then puts each colorMap entry into this instance's map, because
     * colorMap is not a constructor parameter.
     */
    constructor(frame: StockFrame) : this(
        frame.collectionTitle,
        frame.collectionFolder,
        frame.name,
        frame.type,
        frame.ratio,
        frame.scaleX,
        frame.scaleY,
        frame.opacity,
        frame.isBelowStickers
    ) {
        frame.colorMap.forEach { (key, value) ->
            this.colorMap[key] = value
        }
    }

    /**
     * Both helpers call downloadAndRender and differ only in the isOriginal flag.
     */
    fun downloadOriginalAndRender(
        context: Context,
        imageView: ImageView,
    ) = downloadAndRender(context, imageView, isOriginal = true)

    fun downloadThumbAndRender(
        context: Context,
        imageView: ImageView,
    ) = downloadAndRender(context, imageView, isOriginal = false)

    /**
     * Reads the nine values in the same order writeToParcel writes them: three strings, an int, a
     * string, three floats, then an int for the flag.
     */
    companion object CREATOR : Parcelable.Creator<StockFrame> {
        override fun createFromParcel(parcel: Parcel) =
            StockFrame(
                (parcel.readString()!!),
                (parcel.readString()!!),
                (parcel.readString()!!),
                (parcel.readInt()),
                (parcel.readString()!!),
                (parcel.readFloat()),
                (parcel.readFloat()),
                (parcel.readFloat()),
                (parcel.readInt() != 0)
            )

        override fun newArray(size: Int): Array<StockFrame?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * colorMap is not written, so a frame restored from a Parcel starts with whatever colorMap the
     * constructor gives it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(collectionTitle)
        out.writeString(collectionFolder)
        out.writeString(name)
        out.writeInt(type)
        out.writeString(ratio)
        out.writeFloat(scaleX)
        out.writeFloat(scaleY)
        out.writeFloat(opacity)
        out.writeInt(if (isBelowStickers) 1 else 0)
    }
}
