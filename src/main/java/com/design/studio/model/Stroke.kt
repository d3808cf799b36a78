/*
 * Holds a stroke's width, color, join style and miter value, which Gson serializes under fixed
 * JSON keys and Android passes between components as a Parcelable. Writing to and reading from a
 * parcel rebuilds the same four fields.
 */
package com.design.studio.model

import android.graphics.Paint.Join
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Stroke(
    @SerializedName("width")
    var width: Int = DEFAULT_STROKE_WIDTH,

    @SerializedName("color")
    var color: Int = DEFAULT_STROKE_COLOR,

    @SerializedName("join")
    var join: Join = DEFAULT_STROKE_STYLE,

    @SerializedName("miter")
    var miter: Float = 0f
) : Parcelable {

    constructor(stroke: Stroke) : this(stroke.width, stroke.color, stroke.join, stroke.miter)

    override fun describeContents() = 0

    /**
     * Fields are written in the order createFromParcel reads them back. The join is stored by its
     * enum name so that Join.valueOf can restore it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(color)
        dest.writeString(join.name)
        dest.writeFloat(miter)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stroke> = object :
            Parcelable.Creator<Stroke> {
            override fun createFromParcel(parcel: Parcel) =
                Stroke(parcel.readInt(), parcel.readInt(), Join.valueOf(parcel.readString()!!), parcel.readFloat())

            override fun newArray(size: Int) = arrayOfNulls<Stroke>(size)
        }
        const val DEFAULT_STROKE_WIDTH = 0
        const val DEFAULT_STROKE_COLOR = 0
        val DEFAULT_STROKE_STYLE: Join = Join.MITER
    }
}
