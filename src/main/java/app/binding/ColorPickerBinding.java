/*
 * Holds direct references to the views of one color picker layout, so callers reach each view
 * without looking it up. getRoot returns the outer LinearLayout as the root view. The object only
 * stores the views it is given and neither creates nor inflates them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.kit.colorpicker.ColorPickerView;

public final class ColorPickerBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout rootLayout;

    public final TextView alphaText;
    public final TextView blueText;
    public final ColorPickerView colorPicker;
    public final TextView greenText;
    public final AppCompatImageView iconImage;
    public final TextView hexText;

    public final TextView previewText;

    public final TextView redText;

    public final TextView titleText;

    /**
     * Arguments are matched by position, not by field order: root layout, title, icon, hex, red,
     * green, picker, blue, alpha, then preview. Swapping two TextView arguments still compiles but
     * wires the wrong view.
     */
    public ColorPickerBinding(LinearLayout linearLayout, TextView textView, AppCompatImageView appCompatImageView, TextView textView2, TextView textView3, TextView textView4, ColorPickerView colorPickerView, TextView textView5, TextView textView6, TextView textView7) {
        this.rootLayout = linearLayout;
        this.titleText = textView;
        this.iconImage = appCompatImageView;
        this.hexText = textView2;
        this.redText = textView3;
        this.greenText = textView4;
        this.colorPicker = colorPickerView;
        this.blueText = textView5;
        this.alphaText = textView6;
        this.previewText = textView7;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
