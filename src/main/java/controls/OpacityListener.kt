package controls

/** The opacity panel's listener, answered by setting the selected sticker's opacity. */
interface OpacityListener : listeners.OpacityListener, StickerOpacityListener {
    override fun onOpacityChanged(opacity: Int) = setStickerOpacity(opacity)
}
