package controls

import com.design.studio.model.Stroke

/** The stroke panel's listener, answered by stroking the selected text. */
interface StrokeChangeListener : listeners.StrokeChangeListener {
    fun setTextStroke(stroke: Stroke)

    override fun onStrokeChanged(stroke: Stroke) = setTextStroke(stroke)
}
