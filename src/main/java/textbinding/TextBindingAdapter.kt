package textbinding

import android.text.Spanned
import android.widget.TextView

/** Text setter for the binding classes. */
object TextBindingAdapter {

    /**
     * Sets [text] on [view] unless it already shows the same text (null and empty count as the
     * same; styled text must be equal, plain text only the same characters), so an unchanged
     * binding does not reset the cursor or relayout.
     */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        val old: CharSequence? = view.text
        if (text === old || (text == null && old.isNullOrEmpty())) return
        if (text is Spanned) {
            if (text == old) return
        } else if (!contentsChanged(text, old)) {
            return
        }
        view.text = text
    }

    private fun contentsChanged(a: CharSequence?, b: CharSequence?): Boolean {
        if ((a == null) != (b == null)) return true
        if (a == null || b == null) return false
        if (a.length != b.length) return true
        for (i in a.indices) if (a[i] != b[i]) return true
        return false
    }
}
