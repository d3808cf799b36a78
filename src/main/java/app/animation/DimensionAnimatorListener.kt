/*
 * Applies each ValueAnimator frame to one target: kind 0 writes the animated Int into a View's
 * layout width, and any other kind sets a ScaleHolder's view scale on both axes from the animated
 * Float.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import effects.ScaleHolder

internal class DimensionAnimatorListener(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = target as View
                val newWidth = animator.animatedValue as Int
                val params = view.layoutParams
                params.width = newWidth
                // Assigning layoutParams back is what makes the view lay out again with the new
                // width.
                view.layoutParams = params
            }
            else -> {
                val holder = target as ScaleHolder
                val scale = animator.animatedValue as Float
                holder.view.scaleX = scale
                holder.view.scaleY = scale
            }
        }
    }
}
