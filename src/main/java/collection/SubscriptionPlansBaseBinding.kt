package collection

import listeners.RotationListener
import sticker.DrawableData

/**
 * The board's side of the rotation panel (rotation about the x and y axes of the selected sticker)
 * and of the shape panel (the drawable of a shape sticker).
 */
interface SubscriptionPlansBaseBinding : RotationListener {
    fun setStickerAxisRotation(x: Double, y: Double)
    fun setShapeBackground(drawable: DrawableData)

    override fun skewItems(skewX: Double, skewY: Double) = setStickerAxisRotation(skewX, skewY)
}
