/*
 * Picker list that snaps the nearest item to the centre and reports which item sits there. Side
 * padding of half the screen width minus half an item and half a gap lets the first and last items
 * reach the centre. A LinearSnapHelper settles scrolling, and the listener added in setAdapter
 * tracks the snapped view while scrolling and reports it again when scrolling stops. Changing
 * itemSize or itemSpacing recomputes the padding.
 */
package com.oblemex

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GridItemDecoration
import com.logo.maker.studio.R

open class PickerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var selectedView: android.view.View? = null
    var onScrollStopped: ((Int) -> Unit)? = null
    var onSelectionChanged: ((Int) -> Unit)? = null

    var itemSize = 0
        set(value) {
            field = value
            applyCenterPadding(value)
        }

    var itemSpacing = 0
        set(value) {
            field = value
            // In linear mode GridItemDecoration treats 1 as the count and value as the gap, so
            // every item gets this spacing on its top, bottom and right, and the first item on its
            // left as well.
            addItemDecoration(GridItemDecoration(1, value, 1))
            applyCenterPadding(itemSize)
        }

    var selectedPosition = -1
    var stoppedPosition = -1
    private val snapHelper = androidx.recyclerview.widget.LinearSnapHelper()

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PickerRecyclerView)
            // itemSize is set before itemSpacing, so the first padding pass uses a spacing of 0;
            // the itemSpacing setter then reapplies the padding with both values.
            itemSize = typedArray.getDimensionPixelSize(
                0,
                resources.getDimensionPixelSize(R.dimen.default_item_size)
            )
            itemSpacing = typedArray.getDimensionPixelSize(
                1,
                resources.getDimensionPixelSize(R.dimen.default_space)
            )
            typedArray.recycle()
        }

        val orientation = LayoutManager.getProperties(
            context,
            attrs,
            0,
            0
        ).orientation

        // Lets items draw inside the centering padding instead of being clipped at it.
        clipToPadding = false
        layoutManager = CenterLayoutManager(orientation)
        snapHelper.attachToRecyclerView(this)
    }

    var itemSelectedListener: ((
        position: Int,
        selectedView: android.view.View?,
        lastSelectedView: android.view.View?
    ) -> Unit)? =
        null

    fun setSelectionListener(listener: (Int, android.view.View?, android.view.View?) -> Unit) {
        itemSelectedListener = listener
    }

    // Callers' names for onSelectionChanged.
    var selectionListener: ((Int) -> Unit)?
        get() = onSelectionChanged
        set(value) { onSelectionChanged = value }
    var onItemSelected: ((Int) -> Unit)?
        get() = onSelectionChanged
        set(value) { onSelectionChanged = value }
    var onTabSelected: ((Int) -> Unit)?
        get() = onSelectionChanged
        set(value) { onSelectionChanged = value }

    fun applyCenterPadding(value: Int) {
        val halfScreenWidth = context?.let { it.resources.displayMetrics.widthPixels / 2 } ?: itemSpacing
        // Example: a width of 1080 px, spacing of 20 and item size of 200 give 540 - 10 - 100 =
        // 430 px on each side.
        val centerPadding = halfScreenWidth - itemSpacing / 2 - value / 2

        setPadding(
            centerPadding,
            0,
            centerPadding,
            0
        )
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        addOnScrollListener(object : OnScrollListener() {

            private var lastState = SCROLL_STATE_IDLE

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When scrolling stops, reports the snapped item's adapter position to
                // onScrollStopped.
                if (newState == SCROLL_STATE_IDLE) {
                    layoutManager?.let { manager ->
                        snapHelper.findSnapView(manager)?.let { view ->
                            onScrollStopped?.invoke(manager.getPosition(view))
                        }
                    }
                }
                lastState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                layoutManager?.let {
                    snapHelper.findSnapView(it)?.let { view ->
                        val position = it.getPosition(view)
                        // Reacts only when the snapped item changes, so repeated scroll events
                        // over the same item do nothing.
                        if (selectedPosition != position) {
                            selectedPosition = position

                            // onScrolled can arrive while the list is idle, for example after a
                            // layout pass; such changes update the selection without calling
                            // onSelectionChanged.
                            if (lastState != SCROLL_STATE_IDLE) {
                                onSelectionChanged?.invoke(position)
                            }

                            // Without a listener, the view's selected state is toggled here. With
                            // one, the listener gets the new and previous views and handles that
                            // state itself.
                            if (itemSelectedListener == null) {
                                view.isSelected = true
                                selectedView?.isSelected = false
                            } else {
                                itemSelectedListener?.invoke(selectedPosition, view, selectedView)
                            }
                            selectedView = view
                        }
                    }
                }
            }
        })
    }
}
