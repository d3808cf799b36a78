package app.editor.handlers

import com.design.studio.ui.editor.EditorActivity

/**
 * Handler that exports the board when invoked with true.
 */
class BooleanActionHandler(private val activity: EditorActivity) : (Boolean) -> Unit{
  override fun invoke(isGrant: Boolean) {
    // When isGrant is false, the board is not exported.
    if(isGrant) {
      activity.exportBoard()
    }
  }
}
