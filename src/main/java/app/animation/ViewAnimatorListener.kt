/*
 * Works like the width listener but for height and fade: kind 0 writes the animated Int into a
 * View's layout height, and any other kind sets an AlphaHolder's view alpha from the animated
 * Float.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import effects.AlphaHolder

internal class ViewAnimatorListener(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = target as View
                // The kind must match both the target type and the animator's value type, or the
                // cast throws.
                val newHeight = animator.animatedValue as Int
                val params = view.layoutParams
                params.height = newHeight
                view.layoutParams = params
            }
            else -> {
                val holder = target as AlphaHolder
                val alpha = animator.animatedValue as Float
                holder.view.alpha = alpha
            }
        }
    }
}
