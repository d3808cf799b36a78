package com.android.kit.colorpicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import colorpicker.PickerChangeHandler

/**
 * A colour editor: a [ColorPickerView] with hue/saturation/value, red/green/blue and hex fields
 * that follow it. A colour picked on the view or typed into a field (applied on the keyboard's
 * done action or when the field loses focus) is reported through [onChange].
 */
class CompatColorPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: CompatColorPickerBinding = CompatColorPickerBinding.inflate(LayoutInflater.from(context), this)

    /** Receives every colour the user picks or types. */
    var onChange: ((Int) -> Unit)? = null

    init {
        binding.colorPicker.onColorChanged = PickerChangeHandler(this)
        with(binding) {
            listOf(hueText, saturationText, valueText).forEach { field -> field.onEdited { applyHsv() } }
            listOf(redText, greenText, blueText).forEach { field -> field.onEdited { applyRgb() } }
            hexText.onEdited { applyHex() }
        }
        setColor(Color.WHITE)
    }

    /** The colour shown now. */
    val color: Int get() = binding.colorPicker.color

    /** Shows [color] in the view and the fields without reporting it to [onChange]. */
    fun setColor(color: Int) {
        val listener = onChange
        onChange = null
        binding.colorPicker.setColor(color, true)
        onChange = listener
    }

    private fun EditText.onEdited(apply: () -> Unit) {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) apply()
            false
        }
        setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) apply() }
    }

    private fun EditText.floatValue(): Float? = text?.toString()?.trim()?.toFloatOrNull()

    private fun EditText.intValue(): Int? = text?.toString()?.trim()?.toIntOrNull()

    private fun applyHsv() = with(binding) {
        val hue = hueText.floatValue() ?: return
        val saturation = saturationText.floatValue() ?: return
        val value = valueText.floatValue() ?: return
        val hsv = floatArrayOf(hue.coerceIn(0f, 360f), saturation.coerceIn(0f, 1f), value.coerceIn(0f, 1f))
        colorPicker.setColor(Color.HSVToColor(Color.alpha(color), hsv), true)
    }

    private fun applyRgb() = with(binding) {
        val red = redText.intValue() ?: return
        val green = greenText.intValue() ?: return
        val blue = blueText.intValue() ?: return
        colorPicker.setColor(
            Color.argb(Color.alpha(color), red.coerceIn(0, 255), green.coerceIn(0, 255), blue.coerceIn(0, 255)),
            true
        )
    }

    /** Accepts RRGGBB or AARRGGBB, with or without '#'; anything else is ignored. */
    private fun applyHex() {
        val text = binding.hexText.text?.toString()?.trim()?.removePrefix("#") ?: return
        if (text.length != 6 && text.length != 8) return
        val parsed = text.toLongOrNull(16) ?: return
        val argb = if (text.length == 6) (0xFF000000L or parsed) else parsed
        binding.colorPicker.setColor(argb.toInt(), true)
    }
}
