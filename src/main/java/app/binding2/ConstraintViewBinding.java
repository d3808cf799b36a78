package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintViewBinding implements ViewBinding {
    public final View bottomView;
    public final ConstraintLayout root;
    public final View topView;

    /**
     * Root, then top, then bottom; both views are plain View, so swapping them compiles silently.
     */
    public ConstraintViewBinding(ConstraintLayout rootView, View topView2, View bottomView2) {
        this.root = rootView;
        this.topView = topView2;
        this.bottomView = bottomView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
