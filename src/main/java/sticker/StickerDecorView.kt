package sticker

/** The decor sticker view: callers name it StickerDecorView, the class is [DecorStickerView]. */
typealias StickerDecorView = DecorStickerView
