/*
 * Holds a quote read by Gson and made Parcelable, and builds its display text.
 */
package com.design.studio.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Quote(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("quoteAuthor") val author: String?,
    @SerializedName("quoteLink") val link: String?,
    @SerializedName("quoteText") val text: String,
    @SerializedName("senderLink") val senderLink: String?,
    @SerializedName("senderName") val senderName: String?
):Parcelable{
    /**
     * A null or blank author gives the bare text; otherwise, text "T" with author "A" gives "T", a
     * line break, then "- A -".
     */
    val quotation: String
        get() = if (author.isNullOrBlank()) text else "${text}\n- $author -"
}
