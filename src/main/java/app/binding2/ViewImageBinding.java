/*
 * Abstract data binding base holding a divider view and an image view, which subclasses supply
 * through the constructor; zero observable fields are declared.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewImageBinding extends ViewDataBinding {
    public final View dividerView;
    public final AppCompatImageView imageView;

    public ViewImageBinding(Object bindingComponent, View view, View dividerView2, AppCompatImageView imageView2) {
        super(bindingComponent, view, 0);
        this.dividerView = (View) dividerView2;
        this.imageView = (AppCompatImageView) imageView2;
    }
}
