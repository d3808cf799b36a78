package listeners

/**
 * Receives single colours from the colour editors: onColorChanged when the user sets a custom
 * colour, showColor when a panel asks its host to open the custom colour editor on a colour.
 * Both do nothing unless the listener handles them.
 */
interface ColorChangeListener {

    fun onColorChanged(color: Int) {}

    fun showColor(color: Int) {}

    /** The position selected in a panel changed; panels relay it to their host. */
    fun onPositionChanged(position: Int) {}
}
