package com.design.studio.model.pexel

import com.google.gson.annotations.SerializedName

/** One page of the Pexels curated or search endpoints. */
data class PexelResponse(
    val page: Int = 0,
    @SerializedName("per_page") val perPage: Int = 0,
    @SerializedName("total_results") val totalResults: Int = 0,
    @SerializedName("next_page") val nextPage: String? = null,
    val photos: List<PhotoPexel> = emptyList()
)
