/*
 * Shows the style panel for tab 0 (TAB_STYLE) and the color panel for any other index, hiding the
 * other panel. Every tab switch also hides the color picker's drop eye, whatever tab is chosen.
 */
package app.editor.style

import android.view.View
import app.binding2.StrokeFragmentBinding as FragmentTextStrokeBinding

class TabVisibilityListener(
    private val fragment: StrokeFragment
) : Function1<Int, Unit> {
    override operator fun invoke(value: Int) {
        if (value == StrokeFragment.TAB_STYLE) {
            fragment.requireBinding<FragmentTextStrokeBinding>().styleLayout.visibility = View.VISIBLE
            fragment.requireBinding<FragmentTextStrokeBinding>().colorLayout.visibility = View.GONE
        } else {
            fragment.requireBinding<FragmentTextStrokeBinding>().styleLayout.visibility = View.GONE
            fragment.requireBinding<FragmentTextStrokeBinding>().colorLayout.visibility = View.VISIBLE
        }
        fragment.colorPicker.setDropEyeVisible(false)
    }
}
