package base

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.design.studio.ui.images.ImagesActivity

/**
 * Runs the search of the images screen when the keyboard's search (or enter) action is used in
 * its search field.
 */
class SearchEditorActionListener(
    private val activity: ImagesActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val isSearch = actionId == EditorInfo.IME_ACTION_SEARCH ||
            actionId == EditorInfo.IME_ACTION_DONE ||
            (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        if (!isSearch) return false
        activity.performSearch(view.text.toString())
        return true
    }
}
