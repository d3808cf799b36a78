package common

import com.design.studio.model.ColorShade
import com.design.studio.model.Colorx
import util.ColorPalette

/**
 * The colour categories shown by the colour pickers, and the board's dominant colours once they
 * have been computed from a board snapshot (kept for the whole process).
 */
object MaterialColors {

    /** The Material hues, in the same order as [ColorPalette.shades]. */
    val shades: List<ColorShade> get() = ColorPalette.shades

    val dominantColors: ArrayList<Colorx> = ArrayList()
}
