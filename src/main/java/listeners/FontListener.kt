package listeners

import app.editor.text.FontSelectionListener

/**
 * What the text tools hand to the fonts panel: the panel's listener.
 */
interface FontListener : FontSelectionListener
