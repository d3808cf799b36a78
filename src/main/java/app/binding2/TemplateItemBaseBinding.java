/*
 * Abstract binding base for a template item. It holds the download layout, three image views and
 * the root RelativeLayout as final fields that a subclass supplies through the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TemplateItemBaseBinding extends ViewDataBinding {
    public final RelativeLayout downloadLayout;
    public final AppCompatImageView imageView;
    public final AppCompatImageView lockImageView;
    public final AppCompatImageView placeHolderImageView;
    public final RelativeLayout rootLayout;

    /**
     * Three parameters share AppCompatImageView and two share RelativeLayout, so swapped arguments
     * still compile; the order is download layout, image, lock, placeholder, root.
     */
    public TemplateItemBaseBinding(Object obj, View view, RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
            AppCompatImageView appCompatImageView3, RelativeLayout relativeLayout2) {
        super(obj, view, 0);
        this.downloadLayout = relativeLayout;
        this.imageView = appCompatImageView;
        this.lockImageView = appCompatImageView2;
        this.placeHolderImageView = appCompatImageView3;
        this.rootLayout = relativeLayout2;
    }
}
