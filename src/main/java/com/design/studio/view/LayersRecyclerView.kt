/*
 * Shows a board's stickers as a vertical list of layers that can be reordered by dragging.
 * bindBoard copies the stickers into layers, builds a new Adapter with that list, and wires the
 * adapter's click, visibility and lock callbacks to the listeners set through the setters. Each
 * callback turns the sticker back into its index in layers. A drag begins when an item calls
 * onStartDrag, and each move is reported as a pair of adapter positions through onItemMoved. A
 * listener that was never set is skipped.
 */
package com.design.studio.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.StickerLayerAdapter
import com.design.studio.model.Board
import com.design.studio.model.sticker.StickerData
import app.binding2.StickerItemBaseBinding
import app.executors.AppExecutors
import helpers.AdsHelper
import listener.OnStartDragListener
import app.ui.binding.BindingViewHolder

class LayersRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0), OnStartDragListener {

    /**
     * Holds the stickers in the order they were bound; the callbacks find positions here with
     * indexOf, which gives -1 for a sticker not in the list.
     */
    var layers = ArrayList<StickerData>()

    // Layers are dragged vertically; each move reports the source and target positions
    private val itemTouchHelper by lazy {
        // Only up and down drags are enabled and the swipe flags are 0, so swiping is off and
        // onSwiped is never reached.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                onItemMoved?.invoke(viewHolder.adapterPosition, target.adapterPosition)
                // Returning true accepts the move; the list is not reordered here, so the listener
                // that receives the two positions is expected to apply the move.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        })
    }

    private var onLockToggled: ((Int, Boolean) -> Unit)? = null

    private var onLayerSelected: ((Int) -> Unit)? = null

    private var onItemMoved: ((Int, Int) -> Unit)? = null

    private var onVisibilityToggled: ((Int, Boolean) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)

        overScrollMode = View.OVER_SCROLL_NEVER
        AdsHelper.changeCompatSmoothScroll(this, false)
    }

    fun setOnLockToggled(onLockToggled: (Int, Boolean) -> Unit) {
        this.onLockToggled = onLockToggled
    }


    fun setOnLayerSelected(onLayerSelected: (Int) -> Unit) {
        this.onLayerSelected = onLayerSelected
    }


    fun setOnItemMoved(onItemMoved: (Int, Int) -> Unit) {
        this.onItemMoved = onItemMoved
    }

    fun setOnVisibilityToggled(onVisibilityToggled: (Int, Boolean) -> Unit) {
        this.onVisibilityToggled = onVisibilityToggled
    }

    fun bindBoard(
        board: Board,
        appExecutors: AppExecutors
    ) {
        // Clearing first means a repeated bind replaces the layers instead of appending to them.
        layers.clear()
        layers.addAll(board.stickers)

        layoutManager = LinearLayoutManager(context, VERTICAL, false)

        adapter = Adapter(appExecutors, context, dragStartListener = this, onLayerClick = { layer ->
            if (layer.isVisible) {
                onLayerSelected?.invoke(layers.indexOf(layer))
            }
        })

        (adapter as Adapter).onVisibilityChanged = { layer, isVisible ->
            onVisibilityToggled?.invoke(layers.indexOf(layer), isVisible)
        }
        (adapter as Adapter).onLockChanged = { layer, isLocked ->
            onLockToggled?.invoke(layers.indexOf(layer), isLocked)
        }
        (adapter as Adapter).submitList(layers)

        // ItemTouchHelper does nothing when attached again to the same RecyclerView, so one helper
        // serves every bind.
        itemTouchHelper.attachToRecyclerView(this)

        // Scrolls so the last sticker in the list is shown.
        scrollToPosition(layers.lastIndex)
    }


    class Adapter(
        appExecutors: AppExecutors,
        @JvmField val context: Context,
        val dragStartListener: OnStartDragListener,
        @JvmField val onLayerClick: (StickerData) -> Unit
    ) : StickerLayerAdapter<StickerData, StickerItemBaseBinding>(appExecutors, StickerData.DIFF) {


        @JvmField var onVisibilityChanged: ((StickerData, Boolean) -> Unit)? = null

        var onLockChanged: ((StickerData, Boolean) -> Unit)? = null
    }

    /**
     * Item views call this through dragStartListener to hand their holder to itemTouchHelper and
     * start the drag.
     */
    override fun onStartDrag(viewHolder: BindingViewHolder<*>) {
        itemTouchHelper.startDrag(viewHolder)
    }
}
