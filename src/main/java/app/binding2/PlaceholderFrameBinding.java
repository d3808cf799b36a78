/*
 * Binds a frame layout root and its placeholder child. bind looks up the child by id and fails
 * fast when it is missing.
 */
package app.binding2;

import androidx.viewbinding.ViewBindings;
import com.logo.maker.studio.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class PlaceholderFrameBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View placeHolder;

    /**
     * Takes the placeholder first and the root second, the reverse of field order.
     */
    public PlaceholderFrameBinding(View placeHolder2, FrameLayout rootView2) {
        this.rootView = rootView2;
        this.placeHolder = placeHolder2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /** Binds an inflated item_scaler; a missing view throws NullPointerException naming its id. */
    public static PlaceholderFrameBinding bind(View rootView) {
        // The cast requires rootView to be a FrameLayout. Because arguments evaluate left to
        // right, another root type throws ClassCastException only after the child lookup succeeds.
        return new PlaceholderFrameBinding(required(rootView, R.id.placeHolder),
            (FrameLayout) rootView);
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
