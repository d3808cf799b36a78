package app.editor.style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base.ui.BaseFragment
import app.binding2.ColorPickerBaseBinding
import app.executors.AppExecutors
import app.splash.FeatureAdapter
import com.design.studio.model.Feature
import com.logo.maker.studio.R
import listeners.ColorChangeListener

/**
 * A tool panel: a strip of features (layout fragment_controls) whose centred item shows that
 * feature's fragment above it, and a custom colour editor that [showColor] opens over the panel.
 * Colours set in that editor arrive in [onCustomColor]. [listener] is what the panels report to;
 * subclasses hand it to each feature's fragment.
 */
abstract class BaseToolFragment<T> : BaseFragment<ColorPickerBaseBinding>(), ColorChangeListener {

    var listener: T? = null

    /** The fragment of the selected feature, null until one is shown. */
    var currentFragment: Fragment? = null
        private set

    private var features: ArrayList<Feature> = ArrayList()
    private var currentIndex = 0

    /** The features in strip order; called each time the panel's view is created. */
    abstract fun getFeatures(): ArrayList<Feature>

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ColorPickerBaseBinding =
        ColorPickerBaseBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        features = getFeatures()
        val adapter = FeatureAdapter(AppExecutors())
        adapter.submitList(features)
        with(binding.pickerRecyclerView) {
            setAdapter(adapter)
            onScrollStopped = { showFeature(it) }
            scrollToPosition(currentIndex)
        }
        binding.colorPickerView.onChange = { onCustomColor(it) }
        binding.colorPickerView.binding.doneButton.setOnClickListener {
            binding.colorPickerView.visibility = View.GONE
        }
        if (features.isNotEmpty()) {
            showFeature(currentIndex.coerceIn(0, features.size - 1))
        }
    }

    /** Shows the fragment of the feature at [index], unless it is shown already. */
    fun showFeature(index: Int) {
        if (index !in features.indices) return
        val fragment = features[index].fragment
        currentIndex = index
        if (fragment === currentFragment && fragment.isAdded) return
        currentFragment = fragment
        binding.colorPickerView.visibility = View.GONE
        replaceFragment(R.id.frameContainer, fragment, true)
    }

    /** Opens the custom colour editor on [color]. */
    override fun showColor(color: Int) {
        binding.colorPickerView.visibility = View.VISIBLE
        binding.colorPickerView.setColor(color)
    }

    /** A colour set in the custom colour editor; passed to [onColorChanged] unless overridden. */
    open fun onCustomColor(color: Int) = onColorChanged(color)
}
