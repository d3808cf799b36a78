package com.design.studio.ui.editor

import android.view.View

/**
 * Represents an action that updates the visibility of a frame button based on the state of a background set.
 *
 * @param activity The activity being used to perform the action.
 */
class FrameButtonVisibility(private val activity: EditorActivity) : (ArrayList<*>) -> Unit {
    override fun invoke(backgroundSet: ArrayList<*>) {
        val pendingBoard = EditorActivity.pendingBoard
        // The button shows only when the set has an entry; GONE also frees its layout space.
        activity.contentView.alignPanel.visibility =
            if (backgroundSet.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
