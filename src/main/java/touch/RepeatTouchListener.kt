package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Repeats [callback] while a view is held down, with the timing of [config]. One listener can
 * serve several views; a new press stops the repeats of the previous one.
 */
class RepeatTouchListener(
    private val callback: RepeatCallback,
    private val config: RepeatConfig
) : View.OnTouchListener {

    private var pressedView: View? = null

    private val repeater = object : Runnable {
        override fun run() {
            val view = pressedView ?: return
            callback.onRepeat(view)
            view.postDelayed(this, config.repeatInterval)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                stop()
                pressedView = view
                view.isPressed = true
                view.postDelayed(repeater, config.initialDelay)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stop()
        }
        return config.consumeTouch
    }

    private fun stop() {
        pressedView?.let {
            it.removeCallbacks(repeater)
            it.isPressed = false
        }
        pressedView = null
    }
}
