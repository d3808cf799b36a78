/*
 * Two seek bars edit a horizontal and a vertical skew held in this fragment, and every change of
 * either bar sends both values to presenter.
 */
package app.editor.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.DualSeekBarBinding
import listeners.SkewListener
import extensions.setupView

class SkewControlsFragment : HiltFragment<DualSeekBarBinding>() {
    /**
     * Kept as fields, so a view created again keeps the last values for as long as this fragment
     * instance lives. Both start at 0.
     */
    private var skewX: Double = 0.0
    private var skewY: Double = 0.0

    var presenter: SkewListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding as DualSeekBarBinding) {
            with(startSeekBar) {
                // The bars show the stored values on each view creation.
                setProgress(skewX)
                setOnSeekBarChangeListener { _, value ->
                    skewX = value
                    // Sends the unchanged skewY along with the new value, so moving one bar never
                    // resets the other axis. With no presenter, the value is only stored.
                    presenter?.skewItems(skewX, skewY)
                }
            }

            with(endSeekBar) {
                setProgress(skewY)
                setOnSeekBarChangeListener { _, value ->
                    skewY = value
                    presenter?.skewItems(skewX, skewY)
                }
            }

            setupView(rootLayout, true)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DualSeekBarBinding {
        return DualSeekBarBinding.inflate(inflater, container, false)
    }
}
