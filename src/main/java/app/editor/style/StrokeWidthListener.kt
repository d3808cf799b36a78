/*
 * Copies the width seek bar's progress from user drags straight into the fragment's stroke width
 * and reports the changed stroke.
 */
package app.editor.style

class StrokeWidthListener(
    private val fragment: StrokeFragment
) : Function2<Int, Boolean, Unit> {
    override operator fun invoke(value: Int, fromUser: Boolean) {
        if (fromUser) {
            fragment.stroke.width = value
            fragment.strokeListener?.onStrokeChanged(fragment.stroke)
        }
    }
}
