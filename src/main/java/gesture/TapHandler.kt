package gesture

/**
 * Receives the taps that TouchDispatchListener counts: on each ACTION_UP it clears doubleTap when
 * the last up was more than 300 ms ago, calls onTap, then sets doubleTap and lastTapTime.
 */
abstract class TapHandler {
    @JvmField var lastTapTime: Long = 0L
    @JvmField var doubleTap: Boolean = false

    abstract fun onTap()
}
