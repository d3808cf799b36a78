package picker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding2.PickerBinding
import app.ui.binding.BindingListAdapter
import com.logo.maker.studio.R

/**
 * Rows of the templates screen's preset picker: one card (R.id.cardView) per preset name, with the
 * name in R.id.titleTextView, which TemplatesFragment restyles for the centred row.
 */
class PresetPickerAdapter : BindingListAdapter<String, PickerBinding>() {

    override fun createBinding(parent: ViewGroup?): PickerBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent!!.context), R.layout.item_template_preset_category, parent, false
        )

    override fun bindItem(binding: PickerBinding, item: String, position: Int) {
        // The generated binding has no text variable to set; its pending pass runs first so it
        // cannot overwrite the name afterwards.
        binding.executePendingBindings()
        (binding.recyclerView as TextView).text = item
    }
}
