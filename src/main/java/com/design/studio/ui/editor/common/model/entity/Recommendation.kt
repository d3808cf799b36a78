/*
 * Gson model pairing a title with a list of font names, read from the JSON keys "title" and
 * "fonts".
 */
package com.design.studio.ui.editor.common.model.entity

import com.google.gson.annotations.SerializedName

data class Recommendation(
    @SerializedName("title") val title: String = "",
    @SerializedName("fonts") val fonts: ArrayList<String> = arrayListOf()
)
