package listeners

import callbacks.BoardBackgroundSizeListener

/**
 * What the text and sticker tools hand to the size panel: the panel's listener.
 */
interface SizeListener : BoardBackgroundSizeListener
