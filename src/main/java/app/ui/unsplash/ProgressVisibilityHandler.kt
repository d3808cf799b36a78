/*
 * Observer callback that shows the picker's progress bar layout only for true, and hides it for
 * false or null.
 */
package app.ui.unsplash

import android.view.View
import com.design.studio.ui.images.unsplashpack.presentation.UnsplashPickerActivity

class ProgressVisibilityHandler(val activity: UnsplashPickerActivity) :
    Function1<Boolean?, Unit> {

    override fun invoke(isVisible: Boolean?) {
        activity.binding.progressBarLayout.visibility = if (isVisible == true) View.VISIBLE else View.GONE
    }
}
