/*
 * Gives the centred picker title its selected look: the primary dark text colour and the bold
 * roboto font.
 */
package app.template.repository

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.logo.maker.studio.R

public class SelectedTitleStyler(
    private val textView: TextView,
    private val context: Context
) : () -> Unit {
    public override fun invoke() {
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        textView.typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
    }
}
