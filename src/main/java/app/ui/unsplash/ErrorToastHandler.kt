/*
 * Callback that shows a short toast reading "error" on the picker screen each time it is invoked,
 * whatever Boolean it receives.
 */
package app.ui.unsplash

import android.widget.Toast
import com.design.studio.ui.images.unsplashpack.presentation.UnsplashPickerActivity

class ErrorToastHandler(val activity: UnsplashPickerActivity) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show()
    }
}
