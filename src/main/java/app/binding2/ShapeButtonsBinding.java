package app.binding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.design.studio.view.RoundButton;

/**
 * View binding of the shape buttons included in the shape editor: circle, line (round) and
 * rectangle. ShapeEditorBinding builds it from the included layout.
 */
public final class ShapeButtonsBinding implements ViewBinding {

    public final LinearLayoutCompat rootLayout;

    /** @id/buttonCircle */
    public final RoundButton circleButton;

    /** @id/buttonLine, the rounded-line shape. */
    public final RoundButton roundButton;

    /** @id/buttonRect */
    public final RoundButton rectButton;

    public ShapeButtonsBinding(LinearLayoutCompat rootLayout, RoundButton circleButton, RoundButton roundButton,
            RoundButton rectButton) {
        this.rootLayout = rootLayout;
        this.circleButton = circleButton;
        this.roundButton = roundButton;
        this.rectButton = rectButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
