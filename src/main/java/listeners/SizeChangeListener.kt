package listeners

/**
 * Receives the flip buttons of the frame and nudge panels as one call: 0 flips horizontally,
 * 1 vertically.
 */
interface SizeChangeListener {
    fun onSizeChanged(axis: Int)
}
