/*
 * Abstract binding for a colour-swatch item that stores a card, a swatch image and a placeholder
 * view handed in by a subclass. The swatch image is published under two field names that refer to
 * one object. The static inflate builds item_vector_colors through DataBindingUtil and returns the
 * result typed as this class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ColorItemBase extends ViewDataBinding {

    public final CardView cardView;

    public final AppCompatImageView imageView;
    /** The colour swatch (@id/colorView), same view as imageView. */
    public final AppCompatImageView colorView;

    /**
     * Placeholder view shown in the item; it is supplied by the subclass from its own slot.
     */
    public final View placeholderView;

    public ColorItemBase(Object bindingComponent, View view, CardView cardView, AppCompatImageView imageView, View placeholderView) {
        // Zero observable fields, because the item binds no variables.
        super(bindingComponent, view, 0);

        this.cardView = cardView;
        this.imageView = imageView;
        this.colorView = imageView;
        this.placeholderView = placeholderView;
    }

    /** Inflates item_vector_colors into parent (attached when attachToParent) and returns its binding. */
    public static ColorItemBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_vector_colors, parent, attachToParent);
    }
}
