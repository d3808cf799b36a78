package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import x1.a_2;

/**
 * Holds three views; getRoot returns the ConstraintLayout given as rootView, and no argument is
 * checked for null.
 */
public final class ConstraintRecyclerBinding implements a_2 {
    public final ApplyButtonBinding applyButton;
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public ConstraintRecyclerBinding(ConstraintLayout rootView, ApplyButtonBinding applyButton2, RecyclerView recyclerView2) {
        this.root = rootView;
        this.applyButton = applyButton2;
        this.recyclerView = recyclerView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
