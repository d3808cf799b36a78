/*
 * Describes one content collection: its title, storage folder, counts, priority, availability
 * flags, supported sizes and tags. It implements Parcelable by hand so it can travel in intents
 * and bundles. writeToParcel and createFromParcel must keep the same field order and types, or
 * fields are read into the wrong properties. getFirebaseFolder chooses the folder name used for
 * storage.
 */
package com.design.studio.ui.editor.common.model.entity

import android.os.Parcel
import android.os.Parcelable

data class ContentCollection(
    val title: String = "",
    val folder: String? = null,
    val vectors: Int = 0,
    val images: Int = 0,
    val priority: Int = 0,
    var isAvailable: Boolean = false,
    var isFree: Boolean = false,
    var sizes: List<String> = arrayListOf(),
    var tags: List<String> = arrayListOf()
) : Parcelable {

    /**
     * A null or empty folder falls back to the title. For example, folder "" with title "Nature"
     * gives "Nature".
     */
    fun getFirebaseFolder() = if (folder.isNullOrEmpty()) title else folder

    override fun toString(): String {
        return """"$title 
            folder: $folder
            vectors: $vectors
            images: $images
            available: $isAvailable
            free: $isFree
            sizes: $sizes
            tags: $tags""".trimIndent()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(folder)
        parcel.writeInt(vectors)
        parcel.writeInt(images)
        parcel.writeInt(priority)
        // Booleans are written as 1 or 0 and read back as != 0.
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeInt(if (isFree) 1 else 0)
        // Each writeStringList here pairs with a createStringArrayList in createFromParcel.
        parcel.writeStringList(sizes)
        parcel.writeStringList(tags)
    }

    companion object CREATOR : Parcelable.Creator<ContentCollection> {
        override fun createFromParcel(parcel: Parcel): ContentCollection {
            return ContentCollection(
                title = parcel.readString()!!,
                folder = parcel.readString(),
                vectors = parcel.readInt(),
                images = parcel.readInt(),
                priority = parcel.readInt(),
                isAvailable = parcel.readInt() != 0,
                isFree = parcel.readInt() != 0,
                sizes = parcel.createStringArrayList()!!,
                tags = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ContentCollection?> {
            return arrayOfNulls(size)
        }
    }
}
