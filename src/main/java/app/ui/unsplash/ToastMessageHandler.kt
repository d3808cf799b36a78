/*
 * Callback that shows each string it receives as a short toast on the picker screen.
 */
package app.ui.unsplash

import android.widget.Toast
import com.design.studio.ui.images.unsplashpack.presentation.UnsplashPickerActivity

class ToastMessageHandler(val activity: UnsplashPickerActivity) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        Toast.makeText(activity, p1, Toast.LENGTH_SHORT).show()
    }
}
