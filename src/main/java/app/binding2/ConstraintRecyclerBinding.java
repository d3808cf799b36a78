/*
 * Inflates and binds a constraint layout that holds a recycler list and an included placeholder
 * layout; the placeholder is bound separately through the data binding library. bind looks up each
 * view by id and throws when one is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.logo.maker.studio.R;

public final class ConstraintRecyclerBinding implements ViewBinding {
    public final CreateCaptionBaseBinding noDraftPlaceholder;
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public ConstraintRecyclerBinding(ConstraintLayout rootView, CreateCaptionBaseBinding applyButton2, RecyclerView recyclerView2) {
        this.root = rootView;
        this.noDraftPlaceholder = applyButton2;
        this.recyclerView = recyclerView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /** Inflates constraint_recycler (the drafts list) and binds it. */
    public static ConstraintRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the root gets layout params from parent without
        // being added. It is added afterwards only on request, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.constraint_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the placeholder include (a data-binding layout) and the list; a missing one throws. */
    public static ConstraintRecyclerBinding bind(View rootView) {
        int id = R.id.noDraftPlaceholder;
        // id always holds the id last searched for, so the exception names whichever view was
        // missing. If the placeholder is absent, id is still noDraftPlaceholder; if the recycler
        // is absent, id is recyclerView.
        View placeholder = ViewBindings.findChildViewById(rootView, id);
        if (placeholder != null) {
            // The include is itself a data binding layout, so DataBindingUtil.bind supplies its
            // binding object rather than the raw view.
            CreateCaptionBaseBinding placeholderBinding = DataBindingUtil.bind(placeholder);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new ConstraintRecyclerBinding((ConstraintLayout) rootView, placeholderBinding, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
