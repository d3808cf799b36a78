/*
 * Binds each ExportSize to an item_board_presets card inside a list adapter that compares items
 * with ExportSizeDiffCallback. The card outline takes the size's first preset color, and
 * onSizeClick is kept for handling clicks.
 */
package cyvoria

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.adapter.BaseBindingListAdapter
import app.binding2.ExportSizeBaseBinding
import app.executors.AppExecutors
import com.design.studio.model.ExportSize
import com.logo.maker.studio.R

class ExportSizeAdapter(context: Context,
                        val onSizeClick: ((size: ExportSize) -> Unit)?) :
    BaseBindingListAdapter<ExportSize, ExportSizeBaseBinding>(AppExecutors(), ExportSizeDiffCallback()) {


    override fun bindItem(binding: ExportSizeBaseBinding, item: ExportSize, position: Int) {
        binding.root.setOnClickListener(ExportSizeClickListener(this, position, binding))
        // presetColor must be non-empty and hold a color string that Color.parseColor accepts;
        // otherwise binding throws.
        binding.cardView.strokeColor = Color.parseColor(item.presetColor.first())
        binding.exportSize = item
    }

    override fun createBinding(parent: ViewGroup?): ExportSizeBaseBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(parent!!.context), R.layout.item_board_presets, parent, false, null)
    }
}
