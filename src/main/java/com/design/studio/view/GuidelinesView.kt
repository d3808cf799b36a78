/*
 * A FrameLayout that inflates a constraint-layout binding into itself and exposes two guide
 * positions, each reading and writing one coordinate of one child view.
 */
package com.design.studio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.ConstraintViewBinding

class GuidelinesView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding: ConstraintViewBinding = ConstraintViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Maps to topView's y, so setting it moves that view vertically without a new layout pass.
     */
    var midVertical: Float
        get() = binding.topView.y
        set(value) {
            binding.topView.y = value
        }

    /**
     * Maps to bottomView's x, so setting it moves that view horizontally.
     */
    var midHorizontal: Float
        get() = binding.bottomView.x
        set(value) {
            binding.bottomView.x = value
        }
}
