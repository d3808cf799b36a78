/*
 * Base binding for a layout with a root ConstraintLayout and a RecyclerView; inflate builds one
 * from a layout resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ConstraintLayout rootLayout;
    public RecyclerLayoutBinding(Object obj, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        // DEFAULT_ID, zero, is the number of observable fields the library tracks for this
        // binding.
        super(obj, view, DEFAULT_ID);
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
    }
    public final RecyclerView recyclerView;

    /** Inflates fragment_vector_colors into parent (attached when attachToParent) and returns its binding. */
    public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters even when attachToParent is false; the returned
        // binding's class must extend RecyclerLayoutBinding for the inferred cast to succeed.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_vector_colors, parent, attachToParent);
    }
}
