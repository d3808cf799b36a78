package sticker

/** The image sticker view: callers name it StickerImageView, the class is [ImageStickerView]. */
typealias StickerImageView = ImageStickerView
