/*
 * A Parcelable value holding a variant's vector and image counts and whether it is free.
 */
package com.design.studio.ui.editor.background.stock.model.entity

import android.os.Parcel
import android.os.Parcelable

data class CollectionVariant(
    val vectors: Int = 0,
    val images: Int = 0,
    val isFree: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(vectors)
        dest.writeInt(images)
        // The flag is written as 1 or 0. createFromParcel reads the three ints back in this same
        // order and treats any non-zero value as true.
        dest.writeInt(if (isFree) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CollectionVariant> {

        override fun createFromParcel(src: Parcel) =
            CollectionVariant(src.readInt(), src.readInt(), src.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<CollectionVariant?>(size)
    }
}
