package listeners

import com.design.studio.model.Stroke

/**
 * Receives the text stroke each time the stroke panel changes it.
 */
interface StrokeChangeListener {
    fun onStrokeChanged(stroke: Stroke)
}
