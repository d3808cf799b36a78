package transform

import android.view.View
import androidx.core.view.ViewCompat
import com.yarolegovich.slidingrootnav.transform.RootTransformation

/**
 * Lifts the content above the drawer as it opens: no elevation when closed, [maxElevation] pixels
 * when fully open, so the content casts a shadow on the menu.
 */
class ShadowTransformation(private val maxElevation: Float) : RootTransformation {

    override fun transform(dragProgress: Float, rootView: View) {
        ViewCompat.setElevation(rootView, maxElevation * dragProgress)
    }
}
