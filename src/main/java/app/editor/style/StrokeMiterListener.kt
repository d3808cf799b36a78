/*
 * Turns user moves of the miter seek bar into a miter of max divided by progress (max 100,
 * progress 25 gives 4), then reports the stroke.
 */
package app.editor.style

import app.binding2.StrokeFragmentBinding as FragmentTextStrokeBinding

class StrokeMiterListener(
    private val fragment: StrokeFragment
) : Function2<Int, Boolean, Unit> {
    override operator fun invoke(value: Int, fromUser: Boolean) {
        if (fromUser) {
            fragment.stroke.miter =
                fragment.requireBinding<FragmentTextStrokeBinding>().miterSeekBar.max / value.toFloat()
            fragment.strokeListener?.onStrokeChanged(fragment.stroke)
        }
    }
}
