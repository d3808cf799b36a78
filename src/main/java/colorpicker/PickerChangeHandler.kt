/*
 * Copies a picked color into the CompatColorPicker's text fields and then calls its onChange
 * listener. It receives the RGB components, the HSV components and the packed color int, and reads
 * indices 0 to 2 of both arrays.
 */
package colorpicker

import com.android.kit.colorpicker.CompatColorPicker
import kotlin.jvm.internal.Lambda

class PickerChangeHandler(val picker: CompatColorPicker) : Lambda<Unit>(3), Function3<IntArray, FloatArray, Int, Unit> {
    override fun invoke(rgb: IntArray, hsv: FloatArray, color: Int) {
        picker.apply {
            binding.hueText.setText(hsv[0].toString())
            binding.saturationText.setText(hsv[1].toString())
            binding.valueText.setText(hsv[2].toString())
            binding.redText.setText(rgb[0].toString())
            binding.greenText.setText(rgb[1].toString())
            binding.blueText.setText(rgb[2].toString())
            // toHexString keeps alpha and drops leading zeros: 0xFF00FF00 shows "ff00ff00", while
            // 0x0000FF00 shows "ff00".
            binding.hexText.setText(Integer.toHexString(color))
            onChange?.invoke(color)
        }
    }
}
