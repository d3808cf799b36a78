/*
 * Describes a remote collection of preset backgrounds with its vector and image counts;
 * firebaseFolder uses folder when it is set, otherwise title.
 */
package com.design.studio.ui.content.background.preset.model.entity

class PresetBackgroundCollection(
    val title: String = "",
    val folder: String? = null,
    val vectors: Int = 0,
    val images: Int = 0,
    val priority: Int = 0,
    var isAvailable: Boolean = false,
) {

    val firebaseFolder get() = folder ?: title

    override fun toString(): String {
        return """"$title 
            vectors: $vectors
            images: $images"""
            .trimIndent()
    }
}
