/*
 * Marks the view centered in a picker as selected with a bold title, and returns the previously
 * centered view to a normal title. A null center view leaves both untouched.
 */
package app.fragment

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.logo.maker.studio.R

object SelectionHighlighter : (Int, View?, View?) -> Unit {
    override fun invoke(position: Int, centerView: View?, oldCenterView: View?) {
        centerView ?: return
        centerView.isSelected = true
        centerView.findViewById<TextView>(R.id.titleTextView).setTypeface(null, Typeface.BOLD)
        oldCenterView?.let {
            oldCenterView.isSelected = false
            oldCenterView.findViewById<TextView>(R.id.titleTextView)
                .setTypeface(null, Typeface.NORMAL)
        }
    }

}
