/*
 * Shows a StickerFrameData sticker as one ImageView inflated from view_sticker_frame, and
 * FrameRenderer draws the frame's original image into this imageView. Opacity and outer shadow
 * live on the data object. imageView is set only by getContentView, which must run before
 * setOpacity2 or any render.
 */
package sticker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.design.studio.model.Colorx
import com.design.studio.model.Shadow
import com.design.studio.model.sticker.StickerFrameData
import com.logo.maker.studio.R

class FrameStickerView(context: Context) : BaseStickerView<StickerFrameData>(context, null, 0) {

    override var color = Colorx.BLACK

    override fun setOpacity2(opacity: Int) {
        data.opacity = opacity
        imageView.alpha = opacity.toFloat() / 100
    }

    lateinit var imageView: ImageView
    override fun getContentView(): View {
        val service = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val inflater = service as LayoutInflater
        val view = inflater.inflate(R.layout.view_sticker_frame, null, false)
        // The layout root must be an ImageView, or this cast throws.
        imageView = view as ImageView
        return imageView
    }

    override var outerShadow: Shadow?
        get() = data.outerShadow
        set(value) {
            data.outerShadow = value
        }

    override fun onStickerDoubleTapped() {}
}
