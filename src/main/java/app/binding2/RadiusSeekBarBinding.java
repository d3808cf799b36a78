/*
 * View binding for a LinearLayout holding a radius seek bar. bind locates the seek bar among the
 * given view's children and wraps the view and the seek bar in a new instance.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.logo.maker.studio.R;

import views.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class RadiusSeekBarBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final AppCompatSeekBar radiusSeekBar;

    public RadiusSeekBarBinding(LinearLayout rootLayout, AppCompatSeekBar radiusSeekBar) {
        this.rootLayout = rootLayout;
        this.radiusSeekBar = radiusSeekBar;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Fails fast on a wrong layout. A missing radiusSeekBar throws NullPointerException naming the
     * full resource, and a root that is not a LinearLayout throws ClassCastException on the final
     * cast.
     */
    public static RadiusSeekBarBinding bind(View view) {

        AppCompatSeekBar radiusSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(view, R.id.radiusSeekBar);
        if (radiusSeekBar == null) {
            String missingId = view.getResources().getResourceName(R.id.radiusSeekBar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new RadiusSeekBarBinding((LinearLayout) view, radiusSeekBar);
    }
}
