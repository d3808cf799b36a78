package callbacks

/**
 * Receives the size panel's scaler: the new value and the change since the last call.
 */
interface BoardBackgroundSizeListener {
    fun onSizeChanged(value: Float, delta: Float)
}
