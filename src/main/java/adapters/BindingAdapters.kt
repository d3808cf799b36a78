package adapters

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import extensions.applyRatio
import extensions.hideKeyboard
import extensions.loadImage
import extensions.showKeyboard
import java.io.File
import java.util.Locale

/**
 * Helpers the binding classes and models call: image loading (Glide), aspect ratios, units,
 * colours, keyboard, delayed work, and the application context and Pexels key set at start.
 */
object BindingAdapters {

    /**
     * Application context for code that has no context of its own (e.g. asset loading); null
     * until the application is set.
     */
    @JvmField
    var context: Context? = null

    /** The application; setting it also sets [context]. */
    var application: Application? = null
        set(value) {
            field = value
            context = value?.applicationContext ?: value
        }

    /** Pexels API key, set by the application at start. */
    var pexelsKey: String = ""

    /////////////////////////////////////
    // Images
    /////////////////////////////////////

    /** Loads [model] (file, path, URL, Uri or resource) into [view] with Glide; null clears it. */
    @JvmStatic
    fun loadImage(view: ImageView, model: Any?) = view.loadImage(model)

    /**
     * Loads the image at [path] into [view]; [signature] (e.g. the time the image was last
     * written) makes Glide reload it when it changes, and the corners are rounded by
     * [cornerRadiusDp] when above zero.
     */
    @JvmStatic
    fun loadImage(view: ImageView, path: String?, signature: Long, cornerRadiusDp: Int) =
        view.loadImage(path, signature, cornerRadiusDp)

    /** Loads the image file at [path] into [view]; null clears it. */
    @JvmStatic
    fun loadImagePath(view: ImageView, path: String?) = view.loadImage(path?.let { File(it) })

    /** Loads the image at [url] into [view]; null clears it. */
    @JvmStatic
    fun loadImageUrl(view: ImageView, url: String?) = view.loadImage(url)

    /**
     * Loads a thumbnail file into [view], reloading it when [updatedAt] changes; corners rounded
     * by [cornerRadiusDp].
     */
    @JvmStatic
    fun loadThumbnail(view: ImageView, path: String?, updatedAt: Long, cornerRadiusDp: Int) =
        view.loadImage(path, updatedAt, cornerRadiusDp)

    /**
     * Colours the card with [color] ("#RRGGBB" text, e.g. a photo's average colour) while its
     * content loads; null leaves the card's own colour.
     */
    @JvmStatic
    fun bindCardView(cardView: CardView, color: String?) {
        if (color == null) return
        try {
            cardView.setCardBackgroundColor(Color.parseColor(color))
        } catch (e: IllegalArgumentException) {
            // A malformed colour leaves the card as it is.
        }
    }

    /////////////////////////////////////
    // Sizes
    /////////////////////////////////////

    /** Gives [view] the aspect ratio [ratio] ("width:height"); see extensions.applyRatio. */
    @JvmStatic
    fun setAspectRatio(view: View, ratio: String?) = view.applyRatio(ratio, false)

    /** Same as [setAspectRatio]. */
    @JvmStatic
    fun setRatio(view: View, ratio: String?) = view.applyRatio(ratio, false)

    /** [dp] in pixels, from the system display metrics. */
    @JvmStatic
    fun dpToPx(dp: Number): Float = dp.toFloat() * android.content.res.Resources.getSystem().displayMetrics.density

    /** Same as [dpToPx]. */
    @JvmStatic
    fun toPx(dp: Number): Float = dpToPx(dp)

    /** "#RRGGBB" or "#AARRGGBB" text as a colour int. */
    @JvmStatic
    fun parseColor(color: String): Int = Color.parseColor(color)

    /////////////////////////////////////
    // Text
    /////////////////////////////////////

    /** Text case: all capitals. */
    const val CASE_UPPER = 0

    /** Text case: all small letters. */
    const val CASE_LOWER = 1

    /** Text case: as typed (the default). */
    const val CASE_NONE = 2

    /**
     * Puts [textView]'s text in [textCase] ([CASE_UPPER] or [CASE_LOWER]) and returns the new
     * text; any other case leaves the text as typed and returns null.
     */
    @JvmStatic
    fun applyTextCase(textView: TextView, textCase: Int): String? {
        val text = textView.text?.toString() ?: return null
        val changed = when (textCase) {
            CASE_UPPER -> text.uppercase(Locale.getDefault())
            CASE_LOWER -> text.lowercase(Locale.getDefault())
            else -> return null
        }
        textView.text = changed
        return changed
    }

    /////////////////////////////////////
    // Keyboard and timing
    /////////////////////////////////////

    /** Hides the soft keyboard shown for [view]'s window. */
    @JvmStatic
    fun hideKeyboard(view: View) = view.hideKeyboard()

    /** Focuses [view] and shows the soft keyboard for it. */
    @JvmStatic
    fun showKeyboard(view: View) = view.showKeyboard()

    /**
     * Runs [action] on the main thread after [delayMillis] ms, unless [owner] (an activity or
     * fragment) has been destroyed by then.
     */
    @JvmStatic
    fun runDelayed(owner: Any?, delayMillis: Long, action: () -> Unit) =
        extensions.runDelayed(owner, delayMillis, action)
}
