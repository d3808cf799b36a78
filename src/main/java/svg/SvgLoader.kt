package svg

import android.graphics.Color
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.caverock.androidsvg.SVG
import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Draws an SVG file into an ImageView with its colours replaced through [colorMap] (original
 * colour -> colour to show). Colours of the drawing that the map lacks are added to it unchanged,
 * so after a render the map's keys are the drawing's colours, as the colour editors list them.
 */
class SvgLoader private constructor(private val source: String) {

    var colorMap: HashMap<Int, Int> = HashMap()

    /** Renders the recoloured drawing; throws when the text is no valid SVG. */
    fun into(imageView: ImageView) {
        val svg = SVG.getFromString(recolored())
        // Pictures are drawn only by the software pipeline.
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        imageView.setImageDrawable(PictureDrawable(svg.renderToPicture()))
    }

    /** The SVG text with every hex colour replaced by its [colorMap] value. */
    fun recolored(): String {
        val matcher = COLOR.matcher(source)
        val result = StringBuffer()
        while (matcher.find()) {
            val original = parse(matcher.group(1)!!)
            val shown = colorMap.getOrPut(original) { original }
            matcher.appendReplacement(result, Matcher.quoteReplacement(hex(shown)))
        }
        matcher.appendTail(result)
        return result.toString()
    }

    companion object {
        // A hex colour, not a reference to an element id (url(#id), href="#id").
        private val COLOR = Pattern.compile("(?<!url\\()(?<!href=\")(?<!href=')#([0-9a-fA-F]{6}|[0-9a-fA-F]{3})(?![0-9a-zA-Z_-])")

        @JvmStatic
        fun fromFile(file: File): SvgLoader = SvgLoader(file.readText())

        @JvmStatic
        fun load(file: File): SvgLoader = fromFile(file)

        private fun parse(digits: String): Int {
            val full = if (digits.length == 3) digits.map { "$it$it" }.joinToString("") else digits
            return Color.parseColor("#$full")
        }

        private fun hex(color: Int): String {
            val rgb = String.format("#%06X", color and 0xFFFFFF)
            val alpha = Color.alpha(color)
            return if (alpha == 0xFF) rgb else rgb + String.format("%02X", alpha)
        }
    }
}
