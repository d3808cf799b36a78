/*
 * Defines the two content kinds. Each has a numeric id, an English title, a string resource, and
 * file extensions for full files and thumbnails.
 */
package com.design.studio.ui.editor.common.model.entity

import androidx.annotation.StringRes
import com.logo.maker.studio.R

enum class ContentType(val id: Int, val titleEnglish: String, @StringRes val titleRes: Int, val extension: String, val extensionThumb: String) {
    IMAGE(1, "Images", R.string.category_image, "png", "webp"),
    VECTOR(2, "Vectors", R.string.category_vector, "svg", "webp")
}
