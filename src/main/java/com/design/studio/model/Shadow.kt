/*
 * A mutable, Parcelable shadow setting with a blur radius, x and y offsets and a color, plus a
 * copy constructor.
 */
package com.design.studio.model

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Shadow(
    var radius: Float = DEFAULT_RADIUS,
    var dx: Float = DEFAULT_X,
    var dy: Float = DEFAULT_Y,
    var color: Int = DEFAULT_COLOR
) : Parcelable {

    /**
     * The check runs only at construction, so assigning radius = 0f later keeps zero.
     */
    init {
        // A zero radius is replaced by a tiny positive one
        if (radius == 0f) radius = 0.0001f
    }

    /**
     * Copies the values into a new instance, so later changes to the copy leave the source
     * untouched.
     */
    constructor(shadow: Shadow) : this(shadow.radius, shadow.dx, shadow.dy, shadow.color)

    companion object {
        const val DEFAULT_RADIUS = 1f
        const val DEFAULT_COLOR = Color.BLACK
        const val DEFAULT_ALPHA = 1
        const val DEFAULT_X = 0f
        const val DEFAULT_Y = 0f
        const val MAX_DISTANCE = 100f

        // Unlike the single default constants, this uses radius 15, offsets 10 and 10, and red. It
        // is one shared instance with var fields, so a change made through it is seen by every
        // user.
        val DEFAULT = Shadow(15f, 10f, 10f, Color.RED)
    }

}
