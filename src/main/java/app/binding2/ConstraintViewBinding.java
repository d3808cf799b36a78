/*
 * Inflates a constraint layout and exposes its top and bottom views. inflate hands the new root to
 * bind, which resolves both children through required, so a missing id fails at once.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintViewBinding implements ViewBinding {
    public final View bottomView;
    public final ConstraintLayout root;
    public final View topView;

    public ConstraintViewBinding(ConstraintLayout rootView, View topView2, View bottomView2) {
        this.root = rootView;
        this.topView = topView2;
        this.bottomView = bottomView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /** Inflates constraint_view into parent (attached when attachToParent) and binds it. */
    public static ConstraintViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so parent only contributes layout params. addView then attaches the
        // root when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.constraint_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated constraint_view; a missing view throws NullPointerException naming its id. */
    private static ConstraintViewBinding bind(View rootView) {
        // Arguments are evaluated left to right, so if both views are absent the exception names
        // topView.
        return new ConstraintViewBinding((ConstraintLayout) rootView,
            required(rootView, R.id.topView),
            required(rootView, R.id.bottomView));
    }

    private static <T extends View> T required(View rootView, int id) {
        // Searches rootView's descendants for id. On null, getResourceName turns the numeric id
        // into its resource name for the message.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
