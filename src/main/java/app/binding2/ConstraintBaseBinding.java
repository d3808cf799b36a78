/*
 * Abstract data-binding base whose one view reference, rootLayout, is fixed in the constructor;
 * the super call passes zero as the local field count.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ConstraintBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
