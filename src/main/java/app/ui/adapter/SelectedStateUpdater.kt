/*
 * Marks the centered view selected with a bold title and returns the previous view to unselected
 * and normal weight; a null center does nothing, not even clearing the previous view.
 */
package app.ui.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.logo.maker.studio.R

object SelectedStateUpdater : (Int, View?, View?) -> Unit {

    override fun invoke(position: Int, centerView: View?, previousView: View?) {
        centerView ?: return
        centerView.isSelected = true
        centerView.findViewById<TextView>(R.id.titleTextView).setTypeface(null, Typeface.BOLD)
        previousView?.apply {
            isSelected = false
            findViewById<TextView>(R.id.titleTextView).setTypeface(null, Typeface.NORMAL)
        }
    }
}
