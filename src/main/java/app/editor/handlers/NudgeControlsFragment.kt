/*
 * Attaches RepeatTouchListener-based handlers for nudging and rotating, plus click listeners, to
 * the same views, and forwards moves, rotations and flips to the ColorPickerListener held in
 * listener. Each callback maps the pressed view's id to a signed amount derived from step. Only
 * nonzero amounts are sent. With no listener set, every press is dropped.
 */
package app.editor.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.ColorButtonsBinding
import com.logo.maker.studio.R
import listeners.ColorPickerListener
import touch.RepeatCallback
import touch.RepeatConfig
import touch.RepeatTouchListener

class NudgeControlsFragment : BaseControlsFragment() {
    companion object {
        const val DEFAULT_STEP = 3
    }

    private var pressedId: Int = 0
    @JvmField var listener: ColorPickerListener? = null
    /**
     * Amount sent per nudge callback. A rotation uses half of it, with integer division.
     */
    private var step: Int = DEFAULT_STEP
    private var deltaX: Int = 0
    private var deltaY: Int = 0

    private val nudgeTouchListener = RepeatTouchListener(
        RepeatCallback { view ->
            run {
                pressedId = view.getId()
                // Maps the four arrow ids to one-axis moves. With step 3, top gives (0, −3), right
                // (3, 0), bottom (0, 3) and left (−3, 0).
                when (pressedId) {
                    R.id.topButton -> {
                        deltaY = (-1) * step
                        deltaX = 0
                    }

                    R.id.rightButton -> {
                        deltaX = step
                        deltaY = 0
                    }

                    R.id.bottomButton -> {
                        deltaY = step
                        // A bitwise and with 0 is always 0, so a bottom press moves only down.
                        deltaX = deltaY and 0
                    }

                    R.id.leftButton -> {
                        deltaX = -step
                        deltaY = 0
                    }

                    else -> run {
                        // Any other id gives (0, 0), which the check below turns into no call.
                        deltaX = 0
                        deltaY = 0
                    }
                }
                if (deltaX != 0 || deltaY != 0) {
                    listener?.move(deltaX, deltaY)
                }
            }
        },
        RepeatConfig(0L, 50L, true)
    )
    private val rotateTouchListener = RepeatTouchListener(
        RepeatCallback { view ->
            run {
                pressedId = view.id
                deltaY = 0
                deltaX = deltaY
                // With step 3, integer division truncates toward zero: ACW gives −3/2 = −1 and CW
                // gives 1. Any other id gives 0, and no rotate call is made.
                val rotation = when (pressedId) {
                    R.id.buttonACW -> (-1) * step /2
                    R.id.buttonCW -> step/2
                    else -> 0
                }
                if (rotation != 0) {
                    listener?.rotate(rotation)
                }
            }
        },
        RepeatConfig(0L, 50L, true)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The panels and root layout share nudgeTouchListener, and the first two buttons share
        // rotateTouchListener. The same views also get click listeners. The cast relies on
        // inflateBinding returning ColorButtonsBinding.
        with(binding as ColorButtonsBinding) {
            thirdPanel.setOnTouchListener(nudgeTouchListener)
            secondPanel.setOnTouchListener(nudgeTouchListener)
            firstPanel.setOnTouchListener(nudgeTouchListener)
            rootLayout.setOnTouchListener(nudgeTouchListener)
            secondButton.setOnTouchListener(rotateTouchListener)
            firstButton.setOnTouchListener(rotateTouchListener)

            thirdPanel.setOnClickListener(UndoClickListener(1))
            secondPanel.setOnClickListener(RedoClickListener(1))
            firstPanel.setOnClickListener(ConstantClickListener(0))
            rootLayout.setOnClickListener(UndoClickListener(2))
            secondButton.setOnClickListener(RedoClickListener(2))
            firstButton.setOnClickListener(ConstantClickListener(1))

            // The flip buttons call listener directly and do nothing while it is null.
            fourthButton.setOnClickListener { listener?.flipVertical() }
            thirdButton.setOnClickListener { listener?.flipHorizontal() }
            sixthButton.setOnClickListener { listener?.flipReset() }
            fifthButton.setOnClickListener { listener?.flipCenter() }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ColorButtonsBinding {
        return ColorButtonsBinding.inflate(inflater, container, false)
    }

}
