package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a color swatch card. It binds no variables and only exposes the card, image and
 * placeholder views.
 */
public abstract class ColorItemBase extends ViewDataBinding {

    public final CardView cardView;

    public final AppCompatImageView imageView;

    public final View placeholderView;

    public ColorItemBase(Object bindingComponent, View view, CardView cardView, AppCompatImageView imageView, View placeholderView) {
        super(0, view, bindingComponent);

        this.cardView = cardView;
        this.imageView = imageView;
        this.placeholderView = placeholderView;
    }
}
