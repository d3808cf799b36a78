/*
 * Marks the centred category item as selected with a bold title, and returns the previously
 * centred item to unselected with normal weight.
 */
package app.colorpicker

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.logo.maker.studio.R

object SelectionHighlighter : (Int, View?, View?) -> Unit {
    override fun invoke(position: Int, centerView: View?, lastView: View?) {
        // Without a centre view, the last view is left as it is.
        centerView ?: return
        centerView.isSelected = true
        centerView.findViewById<TextView>(R.id.titleTextView).setTypeface(null, Typeface.BOLD)
        lastView?.let {
            it.isSelected = false
            it.findViewById<TextView>(R.id.titleTextView).setTypeface(null, Typeface.NORMAL)
        }
    }
}
