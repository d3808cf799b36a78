/*
 * Builds the colour editor's views in code rather than from a layout file. inflate makes the
 * parent vertical, then adds the picker and three rows in the order they are created, so the call
 * order decides the layout. Each row holds label/field pairs whose fields share the width equally,
 * and the last row also holds the done button. The parent itself becomes the root, so the views
 * sit directly inside the CompatColorPicker that passes itself in.
 */
package com.android.kit.colorpicker

import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.logo.maker.studio.R

/**
 * The views of [CompatColorPicker]: the picker, hue/saturation/value and red/green/blue fields, a
 * hex field and the done button. Built in code and added to the given parent.
 */
class CompatColorPickerBinding private constructor(
    private val rootView: LinearLayout,
    val colorPicker: ColorPickerView,
    val hueText: EditText,
    val saturationText: EditText,
    val valueText: EditText,
    val redText: EditText,
    val greenText: EditText,
    val blueText: EditText,
    val hexText: EditText,
    val doneButton: Button,
) : ViewBinding {

    /**
     * This is the parent given to inflate, not a separately inflated view.
     */
    override fun getRoot(): View = rootView

    companion object {

        /** Builds the views and adds them to [parent], which is also the root. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: LinearLayout): CompatColorPickerBinding {
            val context = inflater.context
            val density = context.resources.displayMetrics.density
            val padding = (8 * density).toInt()

            // Adds a label, then a field with weight 1 and zero width, so the fields of a row
            // split the space left after the labels equally.
            fun field(label: String, decimal: Boolean, row: LinearLayout): EditText {
                row.addView(TextView(context).apply {
                    text = label
                    setPadding(padding, 0, padding / 2, 0)
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                return EditText(context).apply {
                    setSingleLine()
                    textSize = 14f
                    // The done action is what CompatColorPicker listens for before applying a
                    // typed value.
                    imeOptions = EditorInfo.IME_ACTION_DONE
                    // The decimal flag allows fractional HSV values. Other fields get plain text
                    // without suggestions, which the hex field needs for its letters.
                    inputType = if (decimal) {
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    } else {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    }
                    row.addView(this, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                }
            }

            // Each row is added to parent as soon as it is created, so rows appear in creation
            // order.
            fun row(): LinearLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, 0, padding, 0)
                parent.addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }

            parent.orientation = LinearLayout.VERTICAL
            val colorPicker = ColorPickerView(context).apply { setPadding(padding, padding, padding, padding) }
            parent.addView(colorPicker, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            val hsvRow = row()
            val hueText = field("H", true, hsvRow)
            val saturationText = field("S", true, hsvRow)
            val valueText = field("V", true, hsvRow)
            val rgbRow = row()
            val redText = field("R", false, rgbRow)
            val greenText = field("G", false, rgbRow)
            val blueText = field("B", false, rgbRow)
            // The RGB fields are switched to whole numbers, which matches the integer parsing of
            // those fields in CompatColorPicker.
            listOf(redText, greenText, blueText).forEach { it.inputType = InputType.TYPE_CLASS_NUMBER }
            val hexRow = row()
            val hexText = field("#", false, hexRow)
            // The done button sits after the hex field in the same row.
            val doneButton = Button(context).apply {
                setText(R.string.label_done)
                hexRow.addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            return CompatColorPickerBinding(
                parent, colorPicker, hueText, saturationText, valueText,
                redText, greenText, blueText, hexText, doneButton
            )
        }
    }
}
