package listener

import app.ui.binding.BindingViewHolder

/** Asked by a list row to start dragging it (e.g. from its drag handle). */
interface OnStartDragListener {
    fun onStartDrag(viewHolder: BindingViewHolder<*>)
}
