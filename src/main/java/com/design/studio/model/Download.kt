/*
 * Holds a download's progress and byte counts as three integers and passes them between Android
 * components as a Parcelable. The parcel constructor reads the values back in the same order that
 * writeToParcel writes them.
 */
package com.design.studio.model

import android.os.Parcel
import android.os.Parcelable

data class Download(
    var progress: Int = 0,
    var currentFileSize: Int = 0,
    var totalFileSize: Int = 0 ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order must stay progress, current, total so that it matches the three reads in the
        // parcel constructor.
        parcel.writeInt(progress)
        parcel.writeInt(currentFileSize)
        parcel.writeInt(totalFileSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Download> {
        override fun createFromParcel(parcel: Parcel): Download {
            return Download(parcel)
        }

        override fun newArray(size: Int): Array<Download?> {
            return arrayOfNulls(size)
        }
    }
}
