/*
 * Reads an export size in a JSON shape that has a single presetColor string and no key or template
 * flag, and converts it into an ExportSize.
 */
package com.design.studio.model

import com.google.gson.annotations.SerializedName

data class ExportSizeOld(
    @SerializedName("width") var width: Float,
    @SerializedName("height") var height: Float,
    @SerializedName("name") var name: String = "Default",
    @SerializedName("unit") var unit: String = "px",
    @SerializedName("tags") val tags: List<String> = emptyList(),
    var presetName: String = "",
    var presetColor: String = "#FFF") {

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + presetName.hashCode()
        result = 31 * result + presetColor.hashCode()
        return result
    }

    /**
     * The single color becomes a one-item list, while key stays null and isTemplatesAvailable
     * stays false through ExportSize's defaults.
     */
    fun toNewExportSize() = ExportSize(width, height, name, unit = unit, tags = tags, presetName = presetName, presetColor = arrayListOf(presetColor))
}
