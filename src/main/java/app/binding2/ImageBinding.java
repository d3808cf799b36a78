/*
 * Abstract binding for an image-show layout: a constraint root holding one image view that is
 * reachable under two field names. inflate delegates to DataBindingUtil, which picks the concrete
 * binding class registered for the layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final ConstraintLayout layout;
    public final AppCompatImageView imageView;
    /** The image (@id/image_show_view), same view as imageView. */
    public final AppCompatImageView imageShowView;

    /**
     * Both image fields receive the same imageView2, so setting an image through either name
     * changes one view.
     */
    public ImageBinding(Object bindingComponent, View view, ConstraintLayout layout2, AppCompatImageView imageView2) {
        super(bindingComponent, view, 0);
        this.layout = (ConstraintLayout) layout2;
        this.imageView = (AppCompatImageView) imageView2;
        this.imageShowView = (AppCompatImageView) imageView2;
    }

    /** Inflates activity_image_show and returns its binding. */
    public static ImageBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller must add getRoot() to a hierarchy
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_image_show, null, false);
    }
}
