package controls

/** The board's side of the opacity of the selected sticker (0 to 100). */
interface StickerOpacityListener {
    fun setStickerOpacity(value: Int)
}
