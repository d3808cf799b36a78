package svg

import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.caverock.androidsvg.SVG
import java.io.File

/**
 * Loads an SVG file and draws it into an ImageView, recolored through colorMap (original color to
 * replacement, both opaque ARGB). Colors of the file that the map lacks are added as themselves, so
 * callers that share their map learn the file's palette.
 */
open class SvgLoader(val file: File) {

    var colorMap: HashMap<Int, Int> = HashMap()

    fun into(imageView: ImageView) {
        val svg = SVG.getFromString(recolor(file.readText()))
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        imageView.setImageDrawable(FittedPictureDrawable(svg.renderToPicture()))
    }

    private fun recolor(text: String): String {
        return COLOR.replace(text) { match ->
            val color = parse(match.value)
            colorMap.getOrPut(color) { color }.let { if (it == color) match.value else format(it) }
        }
    }

    /** Draws the picture over its bounds, so a fitXY view (a sticker on the board) shows the whole vector, not its corner. */
    private class FittedPictureDrawable(picture: Picture) : PictureDrawable(picture) {
        override fun draw(canvas: Canvas) = canvas.drawPicture(picture, bounds)
    }

    companion object {
        private val COLOR = Regex("#(?:[0-9a-fA-F]{6}|[0-9a-fA-F]{3})(?![0-9a-zA-Z])")

        @JvmStatic
        fun fromFile(file: File): SvgLoader = SvgLoader(file)

        @JvmStatic
        fun load(file: File): SvgLoader = SvgLoader(file)

        private fun parse(hex: String): Int {
            val digits = hex.substring(1).let { d ->
                if (d.length == 3) d.map { "$it$it" }.joinToString("") else d
            }
            return (0xFF000000.toInt() or digits.toInt(16))
        }

        private fun format(color: Int) = String.format("#%06X", color and 0xFFFFFF)
    }
}
