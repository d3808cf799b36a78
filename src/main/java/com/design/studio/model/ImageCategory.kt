/*
 * Holds a titled category with hex color strings and a priority, and converts those strings to
 * color ints for drawing.
 */
package com.design.studio.model

import android.content.Context
import androidx.core.content.ContextCompat
import com.logo.maker.studio.R
import extensions.parseColor

data class ImageCategory(
    val title: String = "",
    val colors: ArrayList<String> = arrayListOf(),
    val priority: Int = 0
) {
    fun getIntColors(context: Context): ArrayList<Int> {
        // With no colors listed, the result falls back to two theme colors: primary and
        // extra-light primary.
        return if (colors.isEmpty())
            arrayListOf(
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimaryExtraLight)
            )
        else
            colors.map(String::parseColor) as ArrayList<Int>
    }
}
