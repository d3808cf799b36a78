/*
 * Holds one template preset that Gson fills from the JSON fields named in the annotations, and
 * carries it between Android components as a Parcelable. The category property falls back from key
 * to name, and categoryKey turns that value into a lowercase, hyphenated key. writeToParcel and
 * createFromParcel have to read and write the same six fields in the same order.
 */
package com.design.studio.ui.home.template.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TemplatePreset(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("priority")
    val priority: Int = 0,
    @SerializedName("isAvailable")
    var isAvailable: Boolean = false,
    @SerializedName("tags")
    var tags: MutableList<String> = mutableListOf(),
    @SerializedName("presets")
    var presets: MutableList<String> = mutableListOf()
) : Parcelable {

    val category: String
        get() = key ?: name

    /**
     * Trimming happens before the spaces are replaced, so a null key with the name " Social Media
     * " gives "social-media".
     */
    val categoryKey: String
        get() = category.trim().lowercase().replace(" ", "-")

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(key)
        parcel.writeInt(priority)
        // The Boolean is stored as 1 or 0, and createFromParcel turns any non-zero value back into
        // true.
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeStringList(tags)
        parcel.writeStringList(presets)
    }

    companion object CREATOR : Parcelable.Creator<TemplatePreset> {

        override fun createFromParcel(source: Parcel): TemplatePreset = TemplatePreset(
            name = source.readString()!!,
            key = source.readString(),
            priority = source.readInt(),
            isAvailable = source.readInt() != 0,
            tags = source.createStringArrayList()!!,
            presets = source.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<TemplatePreset?> = arrayOfNulls(size)
    }
}
