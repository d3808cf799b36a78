/*
 * Abstract binding that holds three text views named for centre-crop, fit-centre and fit-XY
 * buttons, supplied by a subclass in that order. It registers zero observable fields.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextButtonsBase extends ViewDataBinding {

    public final AppCompatTextView centerCropButton;

    public final AppCompatTextView fitCenterButton;

    public final AppCompatTextView fitXYButton;

    public TextButtonsBase(Object bindingComponent, View view, AppCompatTextView centerCropButton, AppCompatTextView fitCenterButton, AppCompatTextView fitXYButton) {
        super(bindingComponent, view, 0);

        this.centerCropButton = centerCropButton;
        this.fitCenterButton = fitCenterButton;
        this.fitXYButton = fitXYButton;
    }
}
