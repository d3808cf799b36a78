/*
 * Holds a root view together with a banner container linear layout and a placeholder constraint
 * layout. getRoot returns the root given to the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearConstraintBinding implements ViewBinding {
    public final ConstraintLayout placeHolder;
    public final LinearLayout bannerContainer;
    public final View root;

    /**
     * The linear layout argument comes before the constraint layout, the reverse of field order.
     */
    public LinearConstraintBinding(View rootView, LinearLayout linearLayout2, ConstraintLayout constraintLayout2) {
        this.root = rootView;
        this.bannerContainer = linearLayout2;
        this.placeHolder = constraintLayout2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
