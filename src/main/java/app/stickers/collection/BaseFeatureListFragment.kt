package app.stickers.collection

import androidx.fragment.app.activityViewModels
import app.editor.style.BaseToolFragment
import com.design.studio.ui.editor.EditorViewModel

/**
 * A tool panel for the selected sticker. [callback] is what the features report to. A colour a
 * feature reports through onColorChanged opens the custom colour editor on it; the colour set
 * there arrives in [onColorSelected].
 */
abstract class BaseFeatureListFragment<T> : BaseToolFragment<T>() {

    /** The editor's state, shared with the host activity. */
    val editorViewModel: Lazy<EditorViewModel> = activityViewModels()

    var callback: T?
        get() = listener
        set(value) {
            listener = value
        }

    override fun onColorChanged(color: Int) = showColor(color)

    override fun onCustomColor(color: Int) = onColorSelected(color)

    /** A colour set in the custom colour editor. */
    open fun onColorSelected(color: Int) {}
}
