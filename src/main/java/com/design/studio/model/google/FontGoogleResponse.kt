package com.design.studio.model.google

import annotations.SerializedName

/**
 * Top-level response: the list of fonts plus an optional kind string.
 */
data class FontGoogleResponse(
    @SerializedName("items")
    val items: List<FontGoogle>,
    @SerializedName("kind")
    val kind: String?
)
