package listeners

import com.design.studio.model.Board
import com.design.studio.model.Colorx

/**
 * Receives the colour (solid or gradient) picked in a colour panel: the colour and gradient
 * pickers call onColorSelected. Panels implement onColorSelected, or onColorChanged where they
 * name the same event so (ShapeChangerFragment); onColorSelected passes the colour on to
 * onColorChanged unless it is overridden.
 */
interface BackgroundCallback {

    fun onColorSelected(color: Colorx) {
        onColorChanged(color)
    }

    fun onColorChanged(color: Colorx) {}

    /**
     * The board whose background is being coloured, so a picker can start from its current
     * colour; null for panels that colour a sticker.
     */
    fun getBoard(): Board? = null
}
