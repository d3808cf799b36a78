/*
 * Shows an SVG sticker through an ImageView inflated from its layout, and keeps opacity and outer
 * shadow in the sticker's data.
 */
package sticker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.design.studio.model.Colorx
import com.design.studio.model.Shadow
import com.design.studio.model.sticker.StickerSvgData
import com.logo.maker.studio.R

class StickerSvgView(context: Context) : BaseStickerView<StickerSvgData>(context, null, 0) {

    lateinit var imageView: ImageView

    /**
     * Fixed default that this view never reads from or writes to data.
     */
    override var color: Colorx = Colorx.BLACK

    override fun onStickerDoubleTapped() {
        // noop
    }

    override fun setOpacity2(opacity: Int) {
        data.opacity = opacity
        // Opacity is a percentage, so 75 becomes an alpha of 0.75.
        imageView.alpha = opacity / 100f
    }

    /**
     * imageView is assigned only here, so setOpacity2 needs this to have run first or the lateinit
     * access throws.
     */
    override fun getContentView(): View {
        val view = (context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(
                R.layout.view_sticker_svg,
                null,
                false
            )
        imageView = view as ImageView
        return imageView
    }

    /**
     * Only stored in data; this view does not draw the shadow.
     */
    override var outerShadow: Shadow?
        get() = data.outerShadow
        set(value) {
            data.outerShadow = value
        }
}
