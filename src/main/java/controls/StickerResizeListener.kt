package controls

import listeners.SizeListener

/**
 * The board's side of the size panel and of moving the selected sticker: the size panel's scaler
 * value and change resize it.
 */
interface StickerResizeListener : SizeListener {
    fun resizeSticker(value: Float, delta: Float)
    fun moveSticker(dx: Int, dy: Int)
    fun rotateSticker(angle: Int)

    /** 0 flips horizontally, 1 vertically. */
    fun flipSticker(axis: Int)

    override fun onSizeChanged(value: Float, delta: Float) = resizeSticker(value, delta)
}
