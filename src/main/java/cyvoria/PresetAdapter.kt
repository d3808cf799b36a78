/*
 * Lists presets, and each row holds a nested list of that preset's export sizes. Presets are
 * matched by name and count as unchanged when their sizes lists are equal.
 */
package cyvoria

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapter.BaseBindingListAdapter
import app.binding2.PresetListBaseBinding
import app.executors.AppExecutors
import com.design.studio.model.ExportSize
import com.design.studio.model.Preset
import com.logo.maker.studio.R

class PresetAdapter(val onSizeClick: ((size: ExportSize) -> Unit)? = null) : BaseBindingListAdapter<Preset, PresetListBaseBinding>(AppExecutors(), object : DiffUtil.ItemCallback<Preset>() {
    override fun areItemsTheSame(oldItem: Preset, newItem: Preset): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: Preset, newItem: Preset): Boolean {
        return oldItem.sizes == newItem.sizes
    }
}) {

    override fun bindItem(binding: PresetListBaseBinding, item: Preset, position: Int) {
        binding.preset = item
        val context = binding.root.context
        // A fresh nested adapter is built on every bind, so a recycled row never keeps the
        // previous preset's sizes. Size clicks go to the same onSizeClick that this adapter was
        // given.
        val exportSizeAdapter = ExportSizeAdapter(context, onSizeClick)
        binding.presetsRecyclerView.adapter = exportSizeAdapter
        exportSizeAdapter.submitList(item.sizes)
    }

    override fun createBinding(parent: ViewGroup?): PresetListBaseBinding {
        // parent must be non-null here, and the row is inflated unattached so that the
        // RecyclerView can attach it.
        return DataBindingUtil.inflate(LayoutInflater.from(parent!!.context), R.layout.item_preset_platform, parent, false, null)
    }
}
