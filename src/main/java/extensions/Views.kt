@file:JvmName("Views")

package extensions

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.transition.TransitionManager
import kotlin.math.max
import kotlin.math.roundToInt

/////////////////////////////////////
// Units
/////////////////////////////////////

/** This many dp in pixels, from the system display metrics. */
fun Number.dpToPx(): Float = toFloat() * Resources.getSystem().displayMetrics.density

/** [dp] in pixels, from the system display metrics. */
fun dpToPx(dp: Float): Float = dp.dpToPx()

/** This many dp in pixels; same as [dpToPx]. */
val Number.dp: Float get() = dpToPx()

/** Rounded to the nearest whole pixel. */
fun Float.rounded(): Int = roundToInt()

/////////////////////////////////////
// Visibility and layout
/////////////////////////////////////

/** Shows this view, or removes it from the layout (GONE). */
fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * Removes this view from the layout (GONE) when [gone], otherwise shows it, as androidx's
 * isGone setter does: the callers pass the condition under which the view is not wanted (the
 * login gate goes once a user is signed in).
 */
fun View.setVisible(gone: Boolean) = visible(!gone)

/** Shows the loading view, or removes it from the layout once loading is over. */
fun View.setLoading(loading: Boolean) = visible(loading)

/** Hides this view: GONE when [gone], otherwise INVISIBLE (keeping its space). */
fun View.hide(gone: Boolean = true) {
    visibility = if (gone) View.GONE else View.INVISIBLE
}

/** Sets the layout width and height (pixels or MATCH_PARENT / WRAP_CONTENT). */
fun View.setSize(width: Int, height: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(width, height)
    params.width = width
    params.height = height
    layoutParams = params
}

/**
 * Sets the layout width and height in pixels. [flags] is not read; it is the trailing value the
 * callers pass.
 */
fun View.setLayoutSize(width: Int, height: Int, flags: Int = 0) = setSize(width, height)

/** Sets the layout width, keeping the height. */
fun View.setLayoutWidth(width: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.width = width
    layoutParams = params
}

/**
 * Resizes this view to [width] x [height] pixels; with [animate] over [duration] ms from its
 * current size, otherwise at once.
 */
fun View.animateSize(width: Int, height: Int, duration: Long, animate: Boolean) {
    val params = layoutParams ?: ViewGroup.LayoutParams(width, height)
    if (!animate || duration <= 0L || params.width < 0 || params.height < 0) {
        setSize(width, height)
        return
    }
    val startWidth = params.width
    val startHeight = params.height
    ValueAnimator.ofFloat(0f, 1f).apply {
        this.duration = duration
        addUpdateListener {
            val fraction = it.animatedValue as Float
            setSize(
                (startWidth + (width - startWidth) * fraction).roundToInt(),
                (startHeight + (height - startHeight) * fraction).roundToInt()
            )
        }
        start()
    }
}

/**
 * Gives this view the aspect ratio [ratio] ("width:height", e.g. "16:9"): inside a
 * ConstraintLayout as its dimension ratio, elsewhere by setting the height from the laid-out
 * width. With [animate] the parent animates the change. A null or malformed ratio changes nothing.
 */
fun View.applyRatio(ratio: String?, animate: Boolean) {
    val parts = ratio?.split(":")?.mapNotNull { it.trim().toFloatOrNull() }
    if (parts == null || parts.size != 2 || parts[0] <= 0f || parts[1] <= 0f) return
    if (animate) (parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    val params = layoutParams
    if (params is ConstraintLayout.LayoutParams) {
        params.dimensionRatio = "${parts[0]}:${parts[1]}"
        layoutParams = params
    } else {
        val apply = Runnable {
            val p = layoutParams ?: return@Runnable
            p.height = (width * parts[1] / parts[0]).roundToInt()
            layoutParams = p
        }
        if (width > 0) apply.run() else post(apply)
    }
}

/** Same as [applyRatio]. */
fun View.applyAspectRatio(ratio: String?, animate: Boolean) = applyRatio(ratio, animate)

/** Same as [applyRatio]. */
fun View.setAspectRatio(ratio: String?, animate: Boolean) = applyRatio(ratio, animate)

/**
 * Pads this view by the system bar insets, on top of its own padding: always at the bottom, and
 * at the top too with [applyTop]. Keeps panels clear of the status and navigation bars.
 */
fun View.addInsets(applyTop: Boolean = false, applyBottom: Boolean = true) {
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            left,
            top + if (applyTop) bars.top else 0,
            right,
            bottom + if (applyBottom) bars.bottom else 0
        )
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** Pads [view] by the system bar insets; see [View.addInsets]. */
fun setupView(view: View, applyTop: Boolean) = view.addInsets(applyTop)

/**
 * Makes this view take the taps (clickable and focusable) when [intercept], so the views under it
 * don't get them; otherwise lets them through.
 */
fun View.setupClick(intercept: Boolean) {
    isClickable = intercept
    isFocusable = intercept
}

/**
 * Lays the activity out inside the system bars, with dark status bar icons in the light theme
 * and light ones in the night theme.
 */
fun setupScreen(activity: Activity) {
    val window = activity.window
    WindowCompat.setDecorFitsSystemWindows(window, true)
    val night = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !night
}

/////////////////////////////////////
// Bitmaps
/////////////////////////////////////

/** This view drawn into a new bitmap of its size (at least 1 x 1). */
fun View.toBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(max(width, 1), max(height, 1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/** A new bitmap of this one's size: this bitmap with [overlay] drawn over it at ([left], [top]). */
fun Bitmap.combineBitmap(overlay: Bitmap, left: Float, top: Float): Bitmap {
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    canvas.drawBitmap(this, 0f, 0f, null)
    canvas.drawBitmap(overlay, left, top, null)
    return result
}

/////////////////////////////////////
// Keyboard
/////////////////////////////////////

/** Hides the soft keyboard shown for this view's window. */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/** Focuses this view and shows the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Focuses the field, puts the cursor at the end of its text and shows the keyboard. */
fun EditText.editTextFocusRequest() {
    text?.let { setSelection(it.length) }
    showKeyboard()
}

/////////////////////////////////////
// Seek bars
/////////////////////////////////////

/** Calls [action] with the progress and whether the user moved the bar, on every change. */
fun SeekBar.onProgressChanged(action: (progress: Int, fromUser: Boolean) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) =
            action(progress, fromUser)

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    })
}

/** Same as [onProgressChanged]. */
fun SeekBar.doOnProgressChanged(action: (progress: Int, fromUser: Boolean) -> Unit) =
    onProgressChanged(action)
