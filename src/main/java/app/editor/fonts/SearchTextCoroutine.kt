/*
 * Publishes searchFonts results for the text to the model, with no loading state or error
 * handling.
 */
package app.editor.fonts

import com.design.studio.ui.editor.text.font.FontsViewModel

class SearchTextCoroutine constructor(
    private val model: FontsViewModel,
    private val text: String
) {

    suspend fun run() {
        val fonts = model.repository.searchFonts(text)
        model.mutableFonts.value = fonts
    }
}
