/*
 * A two-argument callback that renders the frame's original image into the view's imageView once
 * its float argument reaches 100 or more; lower values and the boolean do nothing.
 */
package sticker

import com.design.studio.model.sticker.StickerFrameData
import kotlin.jvm.internal.Lambda

class FrameRenderer(val data: StickerFrameData, val view: FrameStickerView): Lambda<Unit>(2),
    Function2<Float, Boolean, Unit> {
    override fun invoke(p1: Float, p2: Boolean) {
        if(p1>=100){
            data.frame.renderOriginal(view.context, view.imageView)
        }
    }

}
