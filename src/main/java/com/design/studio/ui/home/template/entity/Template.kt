/*
 * Holds one template's Firestore fields and locates its local files: the thumbnail and board.json
 * both sit under templatePath inside the app directory. Helpers build those paths, create the
 * folder and files, and check whether they exist. isDownloaded is judged by the metadata file
 * only. Parcelable is hand-written, so writeToParcel and createFromParcel must keep the same field
 * order.
 */
package com.design.studio.ui.home.template.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import extensions.appDirectory
import extensions.childFile
import extensions.toFileOrNull
import extensions.toFolder
import java.io.File
import com.google.firebase.firestore.Exclude

class Template(
    val id: Long = 0,
    val downloads: Long = 0,
    var priority: Int = 0,
    val templatePath: String = "", //top get thumbnail file and metadata file
    var firebaseDocRef: String? = null,
    var isAvailable: Boolean = false,
    var priceType: ContentPriceType = ContentPriceType.PRO,
    var ratio: String = "1:1",
    val color: String? = null
) : Parcelable {

    private fun directory(context: Context?): String {
        // A null context or directory gives an empty prefix, so paths start at the root as
        // /<templatePath>/...
        return "${context?.appDirectory()?.absolutePath ?: ""}"
    }

    @Exclude
    fun getThumbnailFilePath(context: Context?): String {
        return "${directory(context)}/${getThumbnailPath()}"
    }

    @Exclude
    fun getThumbnailPath(): String {
        return "$templatePath/$THUMB_NAME"
    }

    @Exclude
    fun createThumbnailFile(context: Context?): File? {
        return ("${directory(context)}/$templatePath")
            .toFolder()?.childFile(THUMB_NAME, deleteIfExists = true)
    }

    @Exclude
    fun isThumbnailDownloaded(context: Context?): Boolean {
        return getThumbnailFilePath(context).toFileOrNull()?.exists() ?: false
    }

    @Exclude
    fun getMetaDataFilePath(context: Context?): String {
        return "${directory(context)}/${getMetadataPath()}"
    }

    fun getMetadataPath(): String {
        return "$templatePath/board.json"
    }

    @Exclude
    fun getMetaDataFile(context: Context?): File? {
        return getMetaDataFilePath(context).toFileOrNull()
    }


    @Exclude
    fun createMetadataFile(context: Context?): File? {
        return ("${directory(context)}/$templatePath")
            .toFolder()?.childFile("board.json", deleteIfExists = true)
    }

    fun isDownloaded(context: Context?): Boolean {
        return getMetaDataFilePath(context).toFileOrNull()?.exists() ?: false
    }

    fun getWidth(maxWidth: Int): Int {
        // Divides the first ratio part by the second and scales maxWidth, e.g. "3:4" with 400
        // gives 300; ratio needs two numeric parts.
        return ratio.split(":").map { it.toFloat() }.run {
            if (this.isEmpty()) maxWidth else {
                (((this[0] / this[1]) * maxWidth).toInt())
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written in constructor order, which createFromParcel reads back one for one.
        parcel.writeLong(id)
        parcel.writeLong(downloads)
        parcel.writeInt(priority)
        parcel.writeString(templatePath)
        parcel.writeString(firebaseDocRef)
        // Stored as 1 or 0; any nonzero int reads back as true.
        parcel.writeInt(if (isAvailable) 1 else 0)
        // Stored by name and restored with valueOf, so renaming a ContentPriceType constant breaks
        // reading parcels written under the old name.
        parcel.writeString(priceType.name)
        parcel.writeString(ratio)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Template> {
        const val THUMB_NAME = "thumb.jpg"
        override fun createFromParcel(parcel: Parcel): Template {
            // templatePath and ratio are never written as null, so the non-null assertions hold
            // for parcels made by writeToParcel.
            return Template(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                ContentPriceType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Template?> {
            return arrayOfNulls(size)
        }
    }
}
