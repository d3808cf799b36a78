/*
 * Abstract binding for a template card. It stores seven views handed in by a subclass: the card, a
 * thumbnail image, a content layout with a title and an icon, a progress bar and an overlay
 * layout. The ImageItem variable is kept here, and the abstract setItem is how callers change it.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import template.ImageItem;

public abstract class ItemTemplateBase extends ViewDataBinding {

    public final CardView cardView;

    public final AppCompatImageView thumbnailView;

    public final RelativeLayout contentLayout;

    public final AppCompatTextView titleView;

    public final AppCompatImageView iconView;

    public final ProgressBar loadingProgress;

    public final RelativeLayout overlayLayout;

    /**
     * The bound item. ItemTemplateBinding reads it once per executeBindings pass, and a null value
     * renders defaults.
     */
    public ImageItem item;

    public ItemTemplateBase(Object bindingComponent, View view, CardView cardView, AppCompatImageView thumbnailView, RelativeLayout contentLayout, AppCompatTextView titleView, AppCompatImageView iconView, ProgressBar loadingProgress, RelativeLayout overlayLayout) {
        // Zero observable fields, so only setItem or invalidateAll mark the binding dirty.
        super(bindingComponent, view, 0);

        this.cardView = cardView;
        this.thumbnailView = thumbnailView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.loadingProgress = loadingProgress;
        this.overlayLayout = overlayLayout;
    }

    public abstract void setItem(ImageItem item);
}
