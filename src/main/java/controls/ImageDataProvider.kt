package controls

import android.widget.ImageView
import com.design.studio.model.sticker.StickerImageData

/** The image tools' view of the selected image sticker: its data and how it is scaled. */
interface ImageDataProvider {
    val imageData: StickerImageData?
    fun setImageScaleType(scaleType: ImageView.ScaleType)
}
