/*
 * Binds each Feature into a FeatureBinding layout and forwards taps on its featureLayout to
 * onItemClick. List diffing is handed to the base adapter through FeatureDiffCallback.
 */
package app.splash

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.FeatureBinding
import app.ui.adapter.BaseBindingListAdapter
import app.executors.AppExecutors
import com.design.studio.model.Feature

/**
 * Data Binding adapter for the [Feature] class.
 */
class FeatureAdapter(
    appExecutors: AppExecutors
) : BaseBindingListAdapter<Feature, FeatureBinding>(
    appExecutors = appExecutors,
    diffCallback = FeatureDiffCallback()
) {

    var onItemClick: ((Feature) -> Unit)? = null

    override fun createBinding(parent: ViewGroup?): FeatureBinding {
        // parent is nullable in the base signature, but this method requires it to obtain an
        // inflater.
        val layoutInflater = LayoutInflater.from(parent!!.context)

        return FeatureBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(
        binding: FeatureBinding,
        item: Feature,
        position: Int
    ) {
        binding.setFeature(item)
        // The listener captures this item, so rebinding a recycled view replaces it with the new
        // feature.
        binding.featureLayout.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }
}
