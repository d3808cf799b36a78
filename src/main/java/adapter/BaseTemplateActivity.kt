package adapter

import android.os.Bundle
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseActivity

/** Base of the template pickers; a full-screen one hides the status bar. */
abstract class BaseTemplateActivity<B : ViewBinding> : BaseActivity<B>() {

    open fun isFullScreen() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}
