/*
 * View binding that wraps a single ConstraintLayout and returns it as the root.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {
    public final ConstraintLayout root;

    public RootViewBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    @Override
    public final View getRoot() {
        // Returns the same view that was passed to the constructor.
        return root;
    }

}
