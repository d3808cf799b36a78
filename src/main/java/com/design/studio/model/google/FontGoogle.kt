/*
 * Describes one font entry that Gson fills from the JSON keys in the SerializedName annotations,
 * and that can be passed between Android components as a Parcelable. writeToParcel and CREATOR
 * must handle the fields in the same order, and each nullable non-string field is preceded by an
 * int presence flag. Equality and hashing look only at family, category, files, kind and
 * lastModified. requestFont passes the family and the chosen variant to GoogleFontHelper, which
 * builds a provider query and returns the Typeface through the callback.
 */
package com.design.studio.model.google

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FontGoogle(
    @SerializedName("family")
    var family: String = "Default",
    @SerializedName("category")
    var category: String = "",
    @SerializedName("files")
    var files: Files? = null,
    @SerializedName("kind")
    var kind: String? = null,
    @SerializedName("lastModified")
    var lastModified: String? = null,
    @SerializedName("subsets")
    var subsets: List<String>? = null,
    @SerializedName("variants")
    var variants: List<String> = listOf(GoogleFontHelper.REGULAR),
    @SerializedName("version")
    var version: String? = null,
    @SerializedName("selectedVariantIndex")
    var selectedVariantIndex: Int? = null,
    @SerializedName("isFavorite")
    var isFavorite: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(family)
        parcel.writeString(category)
        // Nullable values are written as a presence flag followed by the value
        val files = this.files
        // Files is written through its own writeToParcel only when it is present, and CREATOR
        // calls Files.CREATOR only after reading a flag of 1.
        if (files == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            files.writeToParcel(parcel, flags)
        }
        parcel.writeString(kind)
        parcel.writeString(lastModified)
        parcel.writeStringList(subsets)
        parcel.writeStringList(variants)
        parcel.writeString(version)
        val selectedVariantIndex = this.selectedVariantIndex
        if (selectedVariantIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedVariantIndex)
        }
        // A Boolean takes two ints: null writes 0, false writes 1 then 0, and true writes 1 then
        // 1.
        val isFavorite = this.isFavorite
        if (isFavorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFavorite) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two fonts that differ only in variants, subsets, version, selectedVariantIndex or isFavorite
     * compare equal, and hashCode uses the same five fields so the two agree in hashed
     * collections.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FontGoogle) {
            return family == other.family && category == other.category &&
                    files == other.files && kind == other.kind && lastModified == other.lastModified
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        var result = family.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + (files?.hashCode() ?: 0)
        result = 31 * result + (kind?.hashCode() ?: 0)
        result = 31 * result + (lastModified?.hashCode() ?: 0)
        return result
    }

    /**
     * A null selectedVariantIndex picks the first variant, and a set index must lie within
     * variants or the lookup throws.
     */
    fun requestFont(callback: (Typeface?) -> Unit) {
        GoogleFontHelper.requestFont(
            family,
            variants[selectedVariantIndex ?: 0],
            callback
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FontGoogle> {
            override fun createFromParcel(parcel: Parcel): FontGoogle {
                // The !! reads rely on family, category and variants having been written non-null,
                // which writeToParcel does for its own output.
                return FontGoogle(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else Files.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FontGoogle?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * DEFAULT has the family "Default", an empty category and the single variant regular.
         */
        val DEFAULT = FontGoogle()
    }

}
