package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a root ConstraintLayout and its RecyclerView. Both are fixed at construction.
 */
public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ConstraintLayout rootLayout;
    public RecyclerLayoutBinding(Object obj, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(DEFAULT_ID, view, obj);
        this.rootLayout = constraintLayout;
        this.listView = recyclerView;
    }
    public final RecyclerView listView;
}
