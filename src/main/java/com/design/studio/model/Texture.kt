package com.design.studio.model

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import helpers.AdsHelper
import java.io.File

class Texture(val category: String, val index: Int) : Parcelable {

    /**
     * Returns the uri of the thumbnail of the texture.
     */
    val thumbnailUri: Uri
        get() = Uri.parse(thumbnail)

    /**
     * Returns the asset url of the thumbnail of the texture.
     */
    val thumbnail: String
        get() = "file:///android_asset/$firePath"

    /**
     * Returns the relative path of the texture image.
     */
    val firePath: String
        get() = "textures/$category/$index.jpg"

    /**
     * Whether the texture has been previously downloaded or not.
     */
    fun isDownloaded(context: Context): Boolean {
        // path returns null when a directory lookup fails, and that counts as not downloaded.
        val path = path(context)
        return path != null && File(path).exists()
    }

    /**
     * The file name is index.jpg under the category directory, the same as in firePath. Null if
     * the cache dir or category dir lookup yields null.
     */
    fun path(context: Context): String? {
        return AdsHelper.cacheDir(context, "textures")?.let {
            AdsHelper.childDir(it, category)?.let { categoryDir ->
                AdsHelper.childFile(categoryDir, "$index.jpg", false).path
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Category is written first, then index. CREATOR reads them in that order and requires a
     * non-null category.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeInt(index)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Texture> = object : Parcelable.Creator<Texture> {
            override fun createFromParcel(parcel: Parcel) =
                Texture(parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<Texture>(size)
        }
    }
}
