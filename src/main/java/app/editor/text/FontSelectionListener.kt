package app.editor.text

import com.design.studio.model.google.FontGoogle

/**
 * Receives the font picked in the fonts panel (a copy, with the chosen variant).
 */
interface FontSelectionListener {
    fun onFontSelected(font: FontGoogle)
}
