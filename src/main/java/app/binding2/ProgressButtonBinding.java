/*
 * Plain ViewBinding holder for a ConstraintLayout root containing a ProgressBar and a button. It
 * only stores the three views given to its constructor, and getRoot returns the root layout.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ProgressBar progressBar;

    public final AppCompatButton button;

    public ProgressButtonBinding(ConstraintLayout rootView, ProgressBar progressBar, AppCompatButton button) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
