package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class PlaceholderFrameBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View placeHolder;

    /**
     * The placeholder comes first and the root second, unlike the other holders here.
     */
    public PlaceholderFrameBinding(View placeHolder2, FrameLayout rootView2) {
        this.rootView = rootView2;
        this.placeHolder = placeHolder2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
