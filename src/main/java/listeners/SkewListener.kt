package listeners

/**
 * Receives the skew of the selected sticker along x and y from the rotation panel's two bars.
 */
interface SkewListener {
    fun skewItems(skewX: Double, skewY: Double)
}
