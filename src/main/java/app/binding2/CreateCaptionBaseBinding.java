/*
 * Base binding for a layout with a constraint root and an image view, both stored as final fields
 * by the constructor. It declares no bindable variables, and the 0 passed to the superclass
 * registers no observable fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CreateCaptionBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public CreateCaptionBaseBinding(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout, ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }
}
