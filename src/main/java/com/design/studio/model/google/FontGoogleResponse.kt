/*
 * Gson target for a font list response, holding the items and their kind.
 */
package com.design.studio.model.google

import com.google.gson.annotations.SerializedName

data class FontGoogleResponse(
    @SerializedName("items")
    val items: List<FontGoogle>,
    @SerializedName("kind")
    val kind: String?
)
