/*
 * Publishes fonts matching the given families to the model and shows loading while getRecommended
 * runs; unlike GoogleFontsCoroutine, it does not catch errors.
 */
package app.editor.fonts

import com.design.studio.ui.editor.text.font.FontsViewModel

class RecommendedCoroutine constructor(
    private val model: FontsViewModel,
    private val families: List<String>
) {

    suspend fun run() {
        model.setLoading(true)
        try {
            val fonts = model.repository.getRecommended(families)
            model.mutableFonts.value = fonts
        } finally {
            // Always reached; exceptions from getRecommended still propagate to the caller.
            model.setLoading(false)
        }
    }
}
