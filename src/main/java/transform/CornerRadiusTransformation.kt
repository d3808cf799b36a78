package transform

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.yarolegovich.slidingrootnav.transform.RootTransformation

/**
 * Rounds the corners of the root view as the menu opens: from square when closed to [radius]
 * pixels when fully open.
 */
class CornerRadiusTransformation(private val radius: Float) : RootTransformation {

    override fun transform(dragProgress: Float, rootView: View) {
        val cornerRadius = radius * dragProgress
        rootView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        rootView.clipToOutline = cornerRadius > 0f
    }
}
