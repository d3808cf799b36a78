/*
 * Holds direct references to a card's logo image view and the divider beside it. The card is the
 * root that getRoot returns.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {
    public final CardView root;
    public final AppCompatImageView logoImageView;
    public final View logoTagDivider;

    /**
     * The divider comes before the image view here, which is not the field order, so callers must
     * follow position.
     */
    public CardImageBinding(CardView rootView, View logoTagDivider2, AppCompatImageView imageView) {
        this.root = rootView;
        this.logoTagDivider = logoTagDivider2;
        this.logoImageView = imageView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
