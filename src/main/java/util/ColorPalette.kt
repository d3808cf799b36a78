/*
 * Holds the Material colour palette as an insertion-ordered map from shade key to a display name
 * and colour ints, and turns one entry into a list of named Colorx objects. The public shades list
 * is built once from that map, so its order is the declaration order and its keys are exactly the
 * ones buildPalette accepts. buildPalette labels each colour by its position in the array: the
 * first ten get the tone labels and any after them get the accent labels. The basic key is handled
 * separately. shadesOf only forwards to buildPalette with the same arguments.
 */
package util

import android.content.Context
import com.design.studio.model.ColorShade
import com.design.studio.model.Colorx

/**
 * The Material Design colour palette: one [ColorShade] per hue, each holding the hue's tones from
 * 50 to 900 and, where the palette has them, the accents A100 to A700.
 */
object ColorPalette {

    /**
     * Tone labels by position in a colour array: index 0 is "50", index 5 is "500" and index 9 is
     * "900". buildPalette uses this list's size as the index where the accents begin, so the first
     * ten colours of every hue must be the tones in this order.
     */
    private val tones = listOf("50", "100", "200", "300", "400", "500", "600", "700", "800", "900")
    /**
     * Accent labels for the colours after the tones: index tones.size + i gets accents[i], so a
     * 14-colour hue ends with A100, A200, A400 and A700. Hues with ten colours, such as brown,
     * grey and blue_grey, never reach this list. A hue array longer than 14 entries would index
     * past its end.
     */
    private val accents = listOf("A100", "A200", "A400", "A700")

    /** Colour values by shade key, tones first, then accents. */
    private val values: LinkedHashMap<String, Pair<String, IntArray>> = linkedMapOf(
        "basic" to ("Black & White" to intArrayOf(0xFFFFFFFF.toInt(), 0xFF000000.toInt())),
        "red" to ("Red" to intArrayOf(
            0xFFFFEBEE.toInt(), 0xFFFFCDD2.toInt(), 0xFFEF9A9A.toInt(), 0xFFE57373.toInt(), 0xFFEF5350.toInt(),
            0xFFF44336.toInt(), 0xFFE53935.toInt(), 0xFFD32F2F.toInt(), 0xFFC62828.toInt(), 0xFFB71C1C.toInt(),
            0xFFFF8A80.toInt(), 0xFFFF5252.toInt(), 0xFFFF1744.toInt(), 0xFFD50000.toInt())),
        "pink" to ("Pink" to intArrayOf(
            0xFFFCE4EC.toInt(), 0xFFF8BBD0.toInt(), 0xFFF48FB1.toInt(), 0xFFF06292.toInt(), 0xFFEC407A.toInt(),
            0xFFE91E63.toInt(), 0xFFD81B60.toInt(), 0xFFC2185B.toInt(), 0xFFAD1457.toInt(), 0xFF880E4F.toInt(),
            0xFFFF80AB.toInt(), 0xFFFF4081.toInt(), 0xFFF50057.toInt(), 0xFFC51162.toInt())),
        "purple" to ("Purple" to intArrayOf(
            0xFFF3E5F5.toInt(), 0xFFE1BEE7.toInt(), 0xFFCE93D8.toInt(), 0xFFBA68C8.toInt(), 0xFFAB47BC.toInt(),
            0xFF9C27B0.toInt(), 0xFF8E24AA.toInt(), 0xFF7B1FA2.toInt(), 0xFF6A1B9A.toInt(), 0xFF4A148C.toInt(),
            0xFFEA80FC.toInt(), 0xFFE040FB.toInt(), 0xFFD500F9.toInt(), 0xFFAA00FF.toInt())),
        "deep_purple" to ("Deep Purple" to intArrayOf(
            0xFFEDE7F6.toInt(), 0xFFD1C4E9.toInt(), 0xFFB39DDB.toInt(), 0xFF9575CD.toInt(), 0xFF7E57C2.toInt(),
            0xFF673AB7.toInt(), 0xFF5E35B1.toInt(), 0xFF512DA8.toInt(), 0xFF4527A0.toInt(), 0xFF311B92.toInt(),
            0xFFB388FF.toInt(), 0xFF7C4DFF.toInt(), 0xFF651FFF.toInt(), 0xFF6200EA.toInt())),
        "indigo" to ("Indigo" to intArrayOf(
            0xFFE8EAF6.toInt(), 0xFFC5CAE9.toInt(), 0xFF9FA8DA.toInt(), 0xFF7986CB.toInt(), 0xFF5C6BC0.toInt(),
            0xFF3F51B5.toInt(), 0xFF3949AB.toInt(), 0xFF303F9F.toInt(), 0xFF283593.toInt(), 0xFF1A237E.toInt(),
            0xFF8C9EFF.toInt(), 0xFF536DFE.toInt(), 0xFF3D5AFE.toInt(), 0xFF304FFE.toInt())),
        "blue" to ("Blue" to intArrayOf(
            0xFFE3F2FD.toInt(), 0xFFBBDEFB.toInt(), 0xFF90CAF9.toInt(), 0xFF64B5F6.toInt(), 0xFF42A5F5.toInt(),
            0xFF2196F3.toInt(), 0xFF1E88E5.toInt(), 0xFF1976D2.toInt(), 0xFF1565C0.toInt(), 0xFF0D47A1.toInt(),
            0xFF82B1FF.toInt(), 0xFF448AFF.toInt(), 0xFF2979FF.toInt(), 0xFF2962FF.toInt())),
        "light_blue" to ("Light Blue" to intArrayOf(
            0xFFE1F5FE.toInt(), 0xFFB3E5FC.toInt(), 0xFF81D4FA.toInt(), 0xFF4FC3F7.toInt(), 0xFF29B6F6.toInt(),
            0xFF03A9F4.toInt(), 0xFF039BE5.toInt(), 0xFF0288D1.toInt(), 0xFF0277BD.toInt(), 0xFF01579B.toInt(),
            0xFF80D8FF.toInt(), 0xFF40C4FF.toInt(), 0xFF00B0FF.toInt(), 0xFF0091EA.toInt())),
        "cyan" to ("Cyan" to intArrayOf(
            0xFFE0F7FA.toInt(), 0xFFB2EBF2.toInt(), 0xFF80DEEA.toInt(), 0xFF4DD0E1.toInt(), 0xFF26C6DA.toInt(),
            0xFF00BCD4.toInt(), 0xFF00ACC1.toInt(), 0xFF0097A7.toInt(), 0xFF00838F.toInt(), 0xFF006064.toInt(),
            0xFF84FFFF.toInt(), 0xFF18FFFF.toInt(), 0xFF00E5FF.toInt(), 0xFF00B8D4.toInt())),
        "teal" to ("Teal" to intArrayOf(
            0xFFE0F2F1.toInt(), 0xFFB2DFDB.toInt(), 0xFF80CBC4.toInt(), 0xFF4DB6AC.toInt(), 0xFF26A69A.toInt(),
            0xFF009688.toInt(), 0xFF00897B.toInt(), 0xFF00796B.toInt(), 0xFF00695C.toInt(), 0xFF004D40.toInt(),
            0xFFA7FFEB.toInt(), 0xFF64FFDA.toInt(), 0xFF1DE9B6.toInt(), 0xFF00BFA5.toInt())),
        "green" to ("Green" to intArrayOf(
            0xFFE8F5E9.toInt(), 0xFFC8E6C9.toInt(), 0xFFA5D6A7.toInt(), 0xFF81C784.toInt(), 0xFF66BB6A.toInt(),
            0xFF4CAF50.toInt(), 0xFF43A047.toInt(), 0xFF388E3C.toInt(), 0xFF2E7D32.toInt(), 0xFF1B5E20.toInt(),
            0xFFB9F6CA.toInt(), 0xFF69F0AE.toInt(), 0xFF00E676.toInt(), 0xFF00C853.toInt())),
        "light_green" to ("Light Green" to intArrayOf(
            0xFFF1F8E9.toInt(), 0xFFDCEDC8.toInt(), 0xFFC5E1A5.toInt(), 0xFFAED581.toInt(), 0xFF9CCC65.toInt(),
            0xFF8BC34A.toInt(), 0xFF7CB342.toInt(), 0xFF689F38.toInt(), 0xFF558B2F.toInt(), 0xFF33691E.toInt(),
            0xFFCCFF90.toInt(), 0xFFB2FF59.toInt(), 0xFF76FF03.toInt(), 0xFF64DD17.toInt())),
        "lime" to ("Lime" to intArrayOf(
            0xFFF9FBE7.toInt(), 0xFFF0F4C3.toInt(), 0xFFE6EE9C.toInt(), 0xFFDCE775.toInt(), 0xFFD4E157.toInt(),
            0xFFCDDC39.toInt(), 0xFFC0CA33.toInt(), 0xFFAFB42B.toInt(), 0xFF9E9D24.toInt(), 0xFF827717.toInt(),
            0xFFF4FF81.toInt(), 0xFFEEFF41.toInt(), 0xFFC6FF00.toInt(), 0xFFAEEA00.toInt())),
        "yellow" to ("Yellow" to intArrayOf(
            0xFFFFFDE7.toInt(), 0xFFFFF9C4.toInt(), 0xFFFFF59D.toInt(), 0xFFFFF176.toInt(), 0xFFFFEE58.toInt(),
            0xFFFFEB3B.toInt(), 0xFFFDD835.toInt(), 0xFFFBC02D.toInt(), 0xFFF9A825.toInt(), 0xFFF57F17.toInt(),
            0xFFFFFF8D.toInt(), 0xFFFFFF00.toInt(), 0xFFFFEA00.toInt(), 0xFFFFD600.toInt())),
        "amber" to ("Amber" to intArrayOf(
            0xFFFFF8E1.toInt(), 0xFFFFECB3.toInt(), 0xFFFFE082.toInt(), 0xFFFFD54F.toInt(), 0xFFFFCA28.toInt(),
            0xFFFFC107.toInt(), 0xFFFFB300.toInt(), 0xFFFFA000.toInt(), 0xFFFF8F00.toInt(), 0xFFFF6F00.toInt(),
            0xFFFFE57F.toInt(), 0xFFFFD740.toInt(), 0xFFFFC400.toInt(), 0xFFFFAB00.toInt())),
        "orange" to ("Orange" to intArrayOf(
            0xFFFFF3E0.toInt(), 0xFFFFE0B2.toInt(), 0xFFFFCC80.toInt(), 0xFFFFB74D.toInt(), 0xFFFFA726.toInt(),
            0xFFFF9800.toInt(), 0xFFFB8C00.toInt(), 0xFFF57C00.toInt(), 0xFFEF6C00.toInt(), 0xFFE65100.toInt(),
            0xFFFFD180.toInt(), 0xFFFFAB40.toInt(), 0xFFFF9100.toInt(), 0xFFFF6D00.toInt())),
        "deep_orange" to ("Deep Orange" to intArrayOf(
            0xFFFBE9E7.toInt(), 0xFFFFCCBC.toInt(), 0xFFFFAB91.toInt(), 0xFFFF8A65.toInt(), 0xFFFF7043.toInt(),
            0xFFFF5722.toInt(), 0xFFF4511E.toInt(), 0xFFE64A19.toInt(), 0xFFD84315.toInt(), 0xFFBF360C.toInt(),
            0xFFFF9E80.toInt(), 0xFFFF6E40.toInt(), 0xFFFF3D00.toInt(), 0xFFDD2C00.toInt())),
        "brown" to ("Brown" to intArrayOf(
            0xFFEFEBE9.toInt(), 0xFFD7CCC8.toInt(), 0xFFBCAAA4.toInt(), 0xFFA1887F.toInt(), 0xFF8D6E63.toInt(),
            0xFF795548.toInt(), 0xFF6D4C41.toInt(), 0xFF5D4037.toInt(), 0xFF4E342E.toInt(), 0xFF3E2723.toInt())),
        "grey" to ("Grey" to intArrayOf(
            0xFFFAFAFA.toInt(), 0xFFF5F5F5.toInt(), 0xFFEEEEEE.toInt(), 0xFFE0E0E0.toInt(), 0xFFBDBDBD.toInt(),
            0xFF9E9E9E.toInt(), 0xFF757575.toInt(), 0xFF616161.toInt(), 0xFF424242.toInt(), 0xFF212121.toInt())),
        "blue_grey" to ("Blue Grey" to intArrayOf(
            0xFFECEFF1.toInt(), 0xFFCFD8DC.toInt(), 0xFFB0BEC5.toInt(), 0xFF90A4AE.toInt(), 0xFF78909C.toInt(),
            0xFF607D8B.toInt(), 0xFF546E7A.toInt(), 0xFF455A64.toInt(), 0xFF37474F.toInt(), 0xFF263238.toInt())),
    )

    /** Every hue of the palette, in display order: name shown to the user, shade key. */
    val shades: List<ColorShade> = values.map { (key, value) -> ColorShade(value.first, key) }

    /**
     * The colours of one shade as new [Colorx] objects (callers may change them), named like
     * "Red 500" or "Red A200"; the basic shade gives [Colorx.WHITE] and [Colorx.BLACK] by name.
     * An unknown shade gives an empty list. With [withTransparent], [Colorx.TRANSPARENT] comes
     * first.
     */
    @Suppress("UNUSED_PARAMETER")
    fun buildPalette(context: Context, shade: String, withTransparent: Boolean): ArrayList<Colorx> {
        // Filled in order: the optional transparent entry first, then the shade's colours in array
        // order.
        val result = ArrayList<Colorx>()
        if (withTransparent) {
            // A fresh Colorx with its own copy of the codes list, so a caller that changes the
            // returned entry does not alter the shared Colorx.TRANSPARENT.
            result.add(Colorx(Colorx.TRANSPARENT.name, ArrayList(Colorx.TRANSPARENT.codes)))
        }
        // Splits the pair into display name and colour ints. For a key missing from values it
        // returns what has been built so far: an empty list, or a list holding only the
        // transparent entry when withTransparent is true.
        val (name, colors) = values[shade] ?: return result
        // The basic entry takes its names from the Colorx constants rather than from tone labels.
        // Returning here keeps it out of the tone loop, which would otherwise name its colours
        // "Black & White 50" and "Black & White 100".
        if (shade == "basic") {
            // Index 0 is named as white and index 1 as black, so the basic array in values must
            // keep that order.
            result.add(Colorx(Colorx.WHITE.name, arrayListOf(colors[0])))
            result.add(Colorx(Colorx.BLACK.name, arrayListOf(colors[1])))
            return result
        }
        // Labels by position. For Red, index 5 gives "Red 500" and index 11 gives accents[11 -
        // 10], so "Red A200". Brown's ten colours stop at "Brown 900".
        colors.forEachIndexed { index, color ->
            val tone = if (index < tones.size) tones[index] else accents[index - tones.size]
            // Each colour goes into its own single-element list, so no two returned entries share
            // a codes list.
            result.add(Colorx("$name $tone", arrayListOf(color)))
        }
        return result
    }

    /** The colours of [shade] for a colour list; see [buildPalette]. */
    fun shadesOf(context: Context, shade: String, withTransparent: Boolean): ArrayList<Colorx> =
        buildPalette(context, shade, withTransparent)
}
