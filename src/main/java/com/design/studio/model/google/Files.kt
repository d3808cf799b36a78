/*
 * Maps a font's per-variant file entries from JSON to nullable strings, so any variant missing
 * from the JSON stays null. There is one entry for each numeric weight key and its italic form,
 * plus italic and regular. The Parcelable implementation writes all eighteen fields in a fixed
 * order, and the creator reads them back by position into the constructor.
 */
package com.design.studio.model.google

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each property name is its JSON key with a v prefix, because Kotlin identifiers cannot start with
 * a digit. The SerializedName annotation keeps the original key for Gson.
 */
data class Files(
    @SerializedName("100")
    var v100: String? = null,
    @SerializedName("100italic")
    var v100italic: String? = null,
    @SerializedName("200")
    var v200: String? = null,
    @SerializedName("200italic")
    var v200italic: String? = null,
    @SerializedName("300")
    var v300: String? = null,
    @SerializedName("300italic")
    var v300italic: String? = null,
    @SerializedName("500")
    var v500: String? = null,
    @SerializedName("500italic")
    var v500italic: String? = null,
    @SerializedName("600")
    var v600: String? = null,
    @SerializedName("600italic")
    var v600italic: String? = null,
    @SerializedName("700")
    var v700: String? = null,
    @SerializedName("700italic")
    var v700italic: String? = null,
    @SerializedName("800")
    var v800: String? = null,
    @SerializedName("800italic")
    var v800italic: String? = null,
    @SerializedName("900")
    var v900: String? = null,
    @SerializedName("900italic")
    var v900italic: String? = null,
    @SerializedName("italic")
    var italic: String? = null,
    @SerializedName("regular")
    var regular: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so absent variants cross the parcel as null and come back null
     * rather than as empty strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(v100)
        dest.writeString(v100italic)
        dest.writeString(v200)
        dest.writeString(v200italic)
        dest.writeString(v300)
        dest.writeString(v300italic)
        dest.writeString(v500)
        dest.writeString(v500italic)
        dest.writeString(v600)
        dest.writeString(v600italic)
        dest.writeString(v700)
        dest.writeString(v700italic)
        dest.writeString(v800)
        dest.writeString(v800italic)
        dest.writeString(v900)
        dest.writeString(v900italic)
        dest.writeString(italic)
        dest.writeString(regular)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Files> = object : Parcelable.Creator<Files> {
            // The arguments are positional and follow the constructor's declaration order, which
            // is also the write order in writeToParcel. Reordering either side shifts values into
            // the wrong weights; for example, swapping the first two writes would load the 100
            // file into v100italic.
            override fun createFromParcel(parcel: Parcel) = Files(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<Files>(size)
        }
    }
}
