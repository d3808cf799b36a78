package listeners

/**
 * Receives the opacity (0 to 100) set on the opacity panel.
 */
interface OpacityListener {
    fun onOpacityChanged(opacity: Int)
}
