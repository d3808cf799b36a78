package collection

import sticker.DrawableData

/**
 * Receives each change ShapeChangerFragment makes to the selected shape sticker's drawable.
 */
fun interface StickerCollection {
    fun save(drawable: DrawableData)
}
