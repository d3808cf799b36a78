/*
 * Acts as a position callback: it looks up the Material shade at that index, shows it in the
 * fragment, and tracks its name.
 */
package app.colorpicker

import analytics.CompositeTracker
import common.MaterialColors

class ShadeSelectListener(private val fragment: ColorPickerFragment) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val shade = MaterialColors.shades[position]
        fragment.showShade(shade, true)
        val tracker = CompositeTracker
        tracker.trackColor(shade.name)
    }
}
