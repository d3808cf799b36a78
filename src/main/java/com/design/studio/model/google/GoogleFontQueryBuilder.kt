/*
 * Collects optional width, weight and italic values, checking each against its range when it is
 * set, and joins them after the family name in build. Unset values are left out of the query.
 */
package com.design.studio.model.google

/**
 * Builds the query string of a downloadable-font request to the Google Fonts provider:
 * "name=<family>&weight=<w>&italic=<i>&width=<wd>".
 */
class GoogleFontQueryBuilder(private val familyName: String) {

    private var width: Float? = null
    private var weight: Int? = null
    private var italic: Float? = null

    fun withWidth(width: Float): GoogleFontQueryBuilder {
        require(width > WIDTH_MIN) { "Width must be more than 0" }
        this.width = width
        return this
    }

    fun withWeight(weight: Int): GoogleFontQueryBuilder {
        // Accepts 1..999; both 0 and 1000 are refused.
        require(weight in (WEIGHT_MIN + 1) until WEIGHT_MAX) { "Weight must be between 0 and 1000 (exclusive)" }
        this.weight = weight
        return this
    }

    fun withItalic(italic: Float): GoogleFontQueryBuilder {
        // Both ends of the range are allowed.
        require(italic in ITALIC_MIN..ITALIC_MAX) { "Italic must be between 0 and 1 (inclusive)" }
        this.italic = italic
        return this
    }

    fun build(): String {
        // The order is always weight, italic, width. For example, Roboto with weight 700 and
        // italic 1 gives name=Roboto&weight=700&italic=1.0, because a Float prints with a decimal
        // point.
        val builder = StringBuilder("name=").append(familyName)
        weight?.let { builder.append("&weight=").append(it) }
        italic?.let { builder.append("&italic=").append(it) }
        width?.let { builder.append("&width=").append(it) }
        return builder.toString()
    }

    companion object {
        const val WIDTH_MIN = 0f
        const val WIDTH_DEFAULT = 100f
        const val WEIGHT_MIN = 0
        const val WEIGHT_MAX = 1000
        const val WEIGHT_DEFAULT = 400
        const val ITALIC_MIN = 0f
        const val ITALIC_MAX = 1f
    }
}
