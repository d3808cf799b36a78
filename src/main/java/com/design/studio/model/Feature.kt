/*
 * Pairs a title, icon resource, color and fragment for one feature entry.
 */
package com.design.studio.model

import androidx.fragment.app.Fragment
import extensions.toColor

data class Feature(
    val title: String,
    val icon: Int,
    val color: Int = "#008577".toColor(),
    val fragment: Fragment
)
