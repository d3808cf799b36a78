/*
 * Names a font file by its asset path, with an optional display name and sample text. It travels
 * between components as a Parcelable and loads as a Typeface on request.
 */
package com.design.studio.model

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable

class Font(
    var name: String? = null,
    var sampleText: String = "",
    var path: String,
) : Parcelable {

    /**
     * The path-only form sets name to an empty string rather than null.
     */
    constructor(path: String) : this("", "", path)

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(sampleText)
        parcel.writeString(path)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Font> {
        override fun createFromParcel(parcel: Parcel): Font {
            return Font(parcel)
        }

        override fun newArray(size: Int): Array<Font?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null context throws at the non-null assertion; otherwise the file at path is read from the
     * app's assets.
     */
    fun typeface(context: Context?) = Typeface.createFromAsset(context!!.assets, path)
}
