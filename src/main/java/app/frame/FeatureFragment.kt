package app.frame

import app.editor.style.BaseToolFragment
import com.design.studio.model.Feature

/**
 * A tool panel whose features act on one [editor] (for frames, the board's frame controls).
 * Colours set in the custom colour editor arrive in [onColorSelected].
 */
abstract class FeatureFragment<T> : BaseToolFragment<T>() {

    /** What the features edit; subclasses hand it to the features' fragments. */
    var editor: T?
        get() = listener
        set(value) {
            listener = value
        }

    /** The features in strip order; called each time the panel's view is created. */
    abstract fun createFeatures(): ArrayList<Feature>

    override fun getFeatures(): ArrayList<Feature> = createFeatures()

    override fun onCustomColor(color: Int) = onColorSelected(color)

    /** A colour set in the custom colour editor. */
    open fun onColorSelected(color: Int) {}
}
