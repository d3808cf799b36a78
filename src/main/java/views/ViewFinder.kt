package views

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.design.studio.model.Colorx
import extensions.applyColorx

/**
 * View lookups for the bindings, small view styling helpers, and the stock photo API keys the
 * application sets at start.
 */
object ViewFinder {

    /** Unsplash access key, set by the application at start. */
    var unsplashAccessKey: String = ""

    /** Pixabay key, set by the application at start. */
    var pixabayKey: String = ""

    /**
     * The view with [id] among the children of [rootView] and their descendants (the root itself
     * is not matched); null when there is none or [rootView] is not a ViewGroup.
     */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View?): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }

    /** Same as [findChildViewById]. */
    @JvmStatic
    fun findView(id: Int, rootView: View?): View? = findChildViewById(id, rootView)

    /** Same as [findChildViewById]. */
    @JvmStatic
    fun findChildView(id: Int, rootView: View?): View? = findChildViewById(id, rootView)

    /** Same as [findChildViewById]. */
    @JvmStatic
    fun findChild(id: Int, rootView: View?): View? = findChildViewById(id, rootView)

    /**
     * Gives [view] a background filled with [color] (a solid colour or a gradient) in [shape]
     * (GradientDrawable.RECTANGLE or OVAL).
     */
    @JvmStatic
    fun setColor(view: View, color: Colorx, shape: Int) = view.applyColorx(color, shape)

    /** Gives [view] a background gradient of [colors] in [orientation]. */
    @JvmStatic
    fun applyGradient(
        view: View,
        colors: List<Int>,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ) {
        // A gradient needs two colours; a single one is repeated.
        val array = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors.toIntArray()
        view.background = GradientDrawable(orientation, array)
    }
}
