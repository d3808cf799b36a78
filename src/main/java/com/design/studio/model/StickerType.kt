package com.design.studio.model

/**
 * The kind of a layer in the layers list: a text sticker or any other (image) sticker.
 */
enum class StickerType {
    TEXT,
    IMAGE
}
