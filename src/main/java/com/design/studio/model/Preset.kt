/*
 * A named preset read from JSON by Gson under the given keys, and Parcelable so it can pass
 * between Android components.
 */
package com.design.studio.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Preset(
    @SerializedName("name") val name: String,
    @SerializedName("key") val key: String?,
    @SerializedName("color") val color: ArrayList<String>,
    @SerializedName("sizes") val sizes: List<ExportSize>,
    @SerializedName("tags") val tags: List<String>
) : Parcelable
