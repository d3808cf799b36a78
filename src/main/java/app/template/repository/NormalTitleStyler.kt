/*
 * Restores the unselected look of a picker title: the normal text colour and the regular roboto
 * font.
 */
package app.template.repository

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.logo.maker.studio.R

public class NormalTitleStyler(
    private val textView: TextView,
    private val context: Context
) : () -> Unit {
    public override fun invoke() {
        textView.setTextColor(ContextCompat.getColor(context, R.color.textNormal))
        // ResourcesCompat.getFont can throw if the font cannot be loaded, and the fragment wraps
        // this call in a try/catch for that reason.
        textView.typeface = ResourcesCompat.getFont(context, R.font.roboto)
    }
}
