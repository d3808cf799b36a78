package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain holder of views, with no dirty flags and no rebinding.
 */
public final class CardGridItemBinding implements x1.a_2 {

    public final CardView actionCardView;

    public final AppCompatButton actionButton;

    public final CardView firstCardView;

    public final AppCompatTextView firstLabelView;

    public final AppCompatTextView fourthLabelView;

    public final AppCompatImageView iconView;

    public final CardView secondCardView;

    public final AppCompatTextView secondLabelView;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView thirdLabelView;

    public final AppCompatTextView titleView;
    /**
     * Parameter order differs from field order: secondLabelView comes before secondCardView. The
     * six text views share one type, so passing them in the wrong order still compiles.
     */
    public CardGridItemBinding(ConstraintLayout rootLayout, AppCompatTextView titleView,
            AppCompatTextView subtitleView, AppCompatImageView iconView,
            CardView firstCardView, AppCompatTextView firstLabelView,
            AppCompatTextView secondLabelView, CardView secondCardView,
            AppCompatTextView thirdLabelView, AppCompatTextView fourthLabelView,
            AppCompatButton actionButton, CardView actionCardView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.firstCardView = firstCardView;
        this.firstLabelView = firstLabelView;
        this.secondLabelView = secondLabelView;
        this.secondCardView = secondCardView;
        this.thirdLabelView = thirdLabelView;
        this.fourthLabelView = fourthLabelView;
        this.actionButton = actionButton;
        this.actionCardView = actionCardView;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout passed to the constructor.
        return rootLayout;
    }
}
