package cyvoria

import android.view.View
import app.binding2.ExportSizeBaseBinding

/**
 * Reports the size at [position] (as of the bind that set this listener) to the adapter's
 * onSizeClick; the size bound into [binding] stands in when the list has changed since.
 */
class ExportSizeClickListener(
    private val adapter: ExportSizeAdapter,
    private val position: Int,
    private val binding: ExportSizeBaseBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        val size = binding.exportSize ?: adapter.currentList.getOrNull(position) ?: return
        adapter.onSizeClick?.invoke(size)
    }
}
