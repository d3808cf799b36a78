/*
 * A LinearLayoutManager that keeps the RecyclerView it is attached to. When scrolling goes idle,
 * it measures each attached child's horizontal center against the view's center.
 * onAttachedToWindow has to run first; while attachedView is still null, an idle state does
 * nothing.
 */
package com.design.studio.ui.common

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SliderLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var attachedView: RecyclerView? = null

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        attachedView = view
    }

    // Once scrolling stops, looks for the child closest to the horizontal center
    @SuppressLint("RtlHardcoded")
    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            attachedView?.let {
                val recyclerViewCenterX = getRecyclerViewCenterX(it)
                // The search starts at the view's width, so any child centered inside the view
                // beats it. Example: width 1080 gives center 540; child centers 200 and 600 give
                // distances 340 and 60, so the second child ends with the minimum.
                var minimumDistanceToChildCenter = it.width
                val childCount = it.childCount
                for (i in 0 until childCount) {
                    val child = it.getChildAt(i)
                    // Decorated edges include item-decoration insets; a left edge of 100 and a
                    // right edge of 300 give a center of 200.
                    val childCenterX = getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / 2
                    val currentDistanceToChildCenter = abs(childCenterX - recyclerViewCenterX)
                    if (currentDistanceToChildCenter < minimumDistanceToChildCenter) {
                        it.getChildLayoutPosition(child)
                        minimumDistanceToChildCenter = currentDistanceToChildCenter
                    }
                }
            }
        }
    }

    private fun getRecyclerViewCenterX(recyclerView: RecyclerView): Int {
        // Center in the view's own coordinates, matching the children; left 0 and right 1080 give 540.
        return (recyclerView.right - recyclerView.left) / 2
    }
}
