package svg

import android.widget.ImageView
import java.io.File

/** An SvgLoader that draws through load(imageView). */
class SimpleSVG(file: File) : SvgLoader(file) {

    fun load(imageView: ImageView) = into(imageView)
}
