package touch

/**
 * Timing of a repeating press: the first step comes [initialDelay] ms after the touch goes down,
 * then one step every [repeatInterval] ms until it is lifted. [consumeTouch] makes the listener
 * keep the touch events, so the view's click listener is not called for the press.
 */
data class RepeatConfig(
    val initialDelay: Long,
    val repeatInterval: Long,
    val consumeTouch: Boolean
)
