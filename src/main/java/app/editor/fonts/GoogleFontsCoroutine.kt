/*
 * Loads fonts for the given filters into the model and reports failures through postError instead
 * of throwing.
 */
package app.editor.fonts

import com.design.studio.ui.editor.text.font.FontsViewModel

class GoogleFontsCoroutine constructor(
    private val model: FontsViewModel,
    private val offline: Boolean,
    private val query: String,
    private val category: String
) {

    suspend fun run() {
        try {
            model.setLoading(true)
            val fonts = model.repository.getFonts(offline, query, category)
            model.mutableFonts.value = fonts
        } catch (e: Exception) {
            model.postError(e)
        } finally {
            // Runs after both success and failure, so the loading state is always reset.
            model.updateState(false, null)
        }
    }
}
