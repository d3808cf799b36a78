/*
 * Describes one decor item that can be downloaded and rendered, located by its collection folder
 * and its name. The item is stored locally under "decorators" and, when it is a vector, its remote
 * path is built here from the same folder name. Items are copied with the secondary constructor
 * and passed through a Parcel, and both carry only the four constructor fields.
 */
package com.design.studio.ui.content.decorator.model.entity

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

class StockDecor(
    @SerializedName("collectionTitle")
    override val collectionTitle: String,
    @SerializedName("collectionFolder")
    override val collectionFolder: String,
    @SerializedName("name")
    override val name: String,
    @SerializedName("type") override val type: Int = ContentType.VECTOR.id
) : DownloadableContent(collectionTitle, collectionFolder, name, type, null), Parcelable {
    override val folderName: String
        get() = "decorators"

    @Exclude
    override fun folder(context: Context): File =
        AdsHelper.getFolder(context, "decorators")

    override val placeholderImageRes: Int get() = R.drawable.ic_decor

    /**
     * Vector decors build their remote path here from folderName, collectionFolderNonNull,
     * typeFolder, ratioFolder and the name with originalExt. For example, decor "3" gives
     * decorators/<folder>/<typeFolder><ratioFolder>/3.<originalExt>. Every other type defers to
     * the parent's path.
     */
    override val firebaseOriginalPath: String get() =
        if (type == ContentType.VECTOR.id) {
            "$folderName/$collectionFolderNonNull/$typeFolder$ratioFolder/" +
                "$name.$originalExt"
        } else {
            super.firebaseOriginalPath
        }

    @Transient
    private var modelType: String = StockDecor::class.java.name

    /**
     * colorMap is not a constructor parameter, so its entries are put into this instance's
     * colorMap one by one after the four fields are set.
     */
    constructor(decor: StockDecor) : this(
        decor.collectionTitle,
        decor.collectionFolder,
        decor.name,
        decor.type
    ) {
        decor.colorMap.forEach { (key, value) ->
            this.colorMap[key] = value
        }
    }

    /**
     * Both render helpers call downloadAndRender and differ only in isOriginal: true fetches the
     * original, false fetches the thumbnail.
     */
    fun downloadOriginalAndRender(
        context: Context,
        imageView: ImageView,
    ) = downloadAndRender(context, imageView, isOriginal = true)

    fun downloadThumbAndRender(
        context: Context,
        imageView: ImageView,
    ) = downloadAndRender(context, imageView, isOriginal = false)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads title, folder, name and type in the exact order writeToParcel writes them, so changing
     * one side means changing the other. A null string fails at the !! check.
     */
    companion object CREATOR : Parcelable.Creator<StockDecor> {
        override fun createFromParcel(parcel: Parcel) =
            StockDecor(
                (parcel.readString()!!),
                (parcel.readString()!!),
                (parcel.readString()!!),
                (parcel.readInt())
            )

        override fun newArray(size: Int): Array<StockDecor?> = arrayOfNulls(size)
    }

    /**
     * Only the four constructor fields are written, and colorMap is not part of the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(collectionTitle)
        out.writeString(collectionFolder)
        out.writeString(name)
        out.writeInt(type)
    }
}
