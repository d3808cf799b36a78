package com.design.studio.ui.images.unsplash.entity

import com.google.gson.annotations.SerializedName

/** The answer of the Unsplash search/photos endpoint: one page of matching photos. */
data class SearchResponse(
    val total: Int = 0,
    @SerializedName("total_pages") val totalPages: Int = 0,
    @SerializedName("results") val photos: List<PhotoUnsplash> = emptyList()
)
