/*
 * Shows a list of features whose scrolled-to item picks the tool fragment placed in the frame
 * container, plus a color picker that subclasses can open and listen to. onViewCreated fills and
 * pads the list and wires its scroll callback. A scroll stop records the index through
 * setSelectedIndex and swaps in that feature's fragment. Each recorded change pushes a
 * PendingActions step that restores the previous index.
 */
package app.editor.handlers

import undo.PendingActions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.base.ui.BaseFragment
import androidx.viewbinding.ViewBinding
import app.binding2.ColorPickerBaseBinding
import app.splash.FeatureAdapter
import com.design.studio.model.Feature
import com.design.studio.ui.editor.EditorViewModel
import com.logo.maker.studio.R
import app.executors.AppExecutors
import extensions.runDelayed
import listeners.ColorChangeListener
import extensions.logEvent
import extensions.setupView

abstract class EditorControlsFragment<T> : BaseFragment<ViewBinding>(), ColorChangeListener {
    private val viewModel by activityViewModels<EditorViewModel>()
    lateinit var appExecutors: AppExecutors
    lateinit var adapter: FeatureAdapter
    private var currentFragment: Fragment? = null
    /**
     * The scroll callback reads this flag: while it is false, a scroll stop swaps the fragment but
     * records no change. A restoring step clears it.
     */
    private var syncEnabled = true
    var currentItem: T? = null
    private var currentIndex: Int = DEFAULT_INDEX

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The index must be valid for the list that a fresh getFeatures() call returns.
     */
    private fun showFragmentAt(index: Int) {
        currentFragment = getFeatures()[index].fragment.also {
            replaceFragment(R.id.frameContainer, it, true)
        }
    }

    /** Shows [fragment] in [containerId] of this panel, replacing the tool shown before. */
    override fun replaceFragment(containerId: Int, fragment: Fragment, allowStateLoss: Boolean) {
        val transaction = childFragmentManager.beginTransaction().replace(containerId, fragment)
        if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
    }

    private fun selectItem(currentIndex: Int) {
        setSelectedIndex(currentIndex, false)
    }

    /**
     * Does nothing when index is already selected. Otherwise it stores and scrolls to index and
     * pushes a step that selects the old index again. For example, moving from 0 to 2 pushes a
     * step that selects 0 again with notify false.
     */
    private fun setSelectedIndex(index: Int, notify: Boolean) {
        val x = currentIndex
        if (x != index) {
            currentIndex = index
            (binding as ColorPickerBaseBinding).pickerRecyclerView.smoothScrollToPosition(currentIndex)

        logEvent("record:" + index.toString(), this)
            // Pushes a step that brings back the previous index
            PendingActions.push(notify) {
                syncEnabled = false
                selectItem(x)
            }
            // Runs right after the push, not when the pushed step later runs.
            syncEnabled = true
        }
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = FeatureAdapter(appExecutors)
        adapter.submitList(getFeatures())
        (binding as ColorPickerBaseBinding).pickerRecyclerView.setAdapter(adapter)

        updateListPadding()
        viewCreated(view)
    }

    private fun selectItemAndNotify(index: Int) {
        setSelectedIndex(index, true)
    }

    private fun viewCreated(view: View) {
        (binding as ColorPickerBaseBinding).pickerRecyclerView.onScrollStopped = {
            if (syncEnabled) {
                selectItemAndNotify((it))
            }
            showFragmentAt(it)
        }
        // When the view is created again, the tool fragment shown before is attached again. On
        // first creation currentFragment is null, so nothing is attached.
        currentFragment?.let {
            currentFragment = it
            replaceFragment(R.id.frameContainer, it, true)
        }
        runDelayed(this, 100) {
            (binding as ColorPickerBaseBinding).pickerRecyclerView.smoothScrollToPosition(
                currentIndex
            )
        }
        setupView(view, true)
        (binding as ColorPickerBaseBinding).colorPickerView.onChange = ::onColorChanged
        (binding as ColorPickerBaseBinding).colorPickerView.binding.doneButton.setOnClickListener {
            (binding as ColorPickerBaseBinding).colorPickerView.setVisibility(
                View.GONE
            )
        }
    }

    /**
     * Pads both ends of the list by half the screen width, less half the item spacing and half the
     * item width, so an end item can sit at the middle. For example, width 1080 px, spacing 16 px
     * and item width 120 px give 540 − 8 − 60 = 472 px on each side. Without a context, halfWidth
     * falls back to the spacing value.
     */
    private fun updateListPadding() {
        val resources = this.resources
        val dimension = resources.getDimension(R.dimen.grid_spacing).toInt()
        val halfWidth = context?.resources?.displayMetrics?.widthPixels?.div(2) ?: dimension
        val dimension1 = resources.getDimension(R.dimen.bottom_bar_item_width).toInt()
        val fillerSize = halfWidth - dimension / 2 - dimension1 / 2
        with((binding as ColorPickerBaseBinding).pickerRecyclerView) {
            setPadding(fillerSize, 0, fillerSize, 0)
            itemSpacing = dimension

        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ColorPickerBaseBinding {
        return ColorPickerBaseBinding.inflate(inflater, container, false)
    }

    override fun showColor(color: Int) {
        (binding as ColorPickerBaseBinding).colorPickerView.setVisibility(View.VISIBLE)
        (binding as ColorPickerBaseBinding).colorPickerView.setColor(color)
    }

    /**
     * Empty here, but the color picker's onChange is bound to it, so subclasses override it to
     * react to picked colors.
     */
    override fun onColorChanged(color: Int) {}

    /**
     * Called when the list is filled and again on each fragment switch, so indices only match if
     * it returns the features in the same order each time.
     */
    abstract fun getFeatures(): ArrayList<Feature>
}
