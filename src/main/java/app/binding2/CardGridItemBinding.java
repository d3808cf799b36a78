/*
 * Holds fixed references to a layout's views, mostly price and saving text views, cards and a
 * subscribe button, for callers to fill in. It has no dirty state or rebind cycle, and getRoot
 * exposes the root layout.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.logo.maker.studio.R;

public final class CardGridItemBinding implements androidx.viewbinding.ViewBinding {

    public final CardView actionCardView;

    public final AppCompatButton subscribeButton;

    public final CardView firstCardView;

    public final AppCompatTextView sixMonthsPriceTextView;

    public final AppCompatTextView monthlyPriceTextView;

    public final AppCompatImageView closeButton;

    public final CardView monthlyCard;

    public final AppCompatTextView sixMonthsSavingTextView;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView annualSavingTextView;

    public final AppCompatTextView monthlyDiscountedPriceTextView;

    public final AppCompatTextView annualPriceTextView;

    /** Optional views of content_premium, looked up by id: the permission and privacy-policy links. */
    public final View permissionButton;

    public final View privacyPolicyTextView;
    /**
     * Parameters are stored by position under other names: titleView becomes annualPriceTextView,
     * subtitleView annualSavingTextView and iconView closeButton. firstLabelView and
     * secondLabelView become the six-month price and saving views, thirdLabelView and
     * fourthLabelView the monthly discounted and monthly price views, and actionButton becomes
     * subscribeButton.
     */
    public CardGridItemBinding(ConstraintLayout rootLayout, AppCompatTextView titleView,
            AppCompatTextView subtitleView, AppCompatImageView iconView,
            CardView firstCardView, AppCompatTextView firstLabelView,
            AppCompatTextView secondLabelView, CardView secondCardView,
            AppCompatTextView thirdLabelView, AppCompatTextView fourthLabelView,
            AppCompatButton actionButton, CardView actionCardView) {
        this.rootLayout = rootLayout;
        this.annualPriceTextView = titleView;
        this.annualSavingTextView = subtitleView;
        this.closeButton = iconView;
        this.firstCardView = firstCardView;
        this.sixMonthsPriceTextView = firstLabelView;
        this.sixMonthsSavingTextView = secondLabelView;
        this.monthlyCard = secondCardView;
        this.monthlyDiscountedPriceTextView = thirdLabelView;
        this.monthlyPriceTextView = fourthLabelView;
        this.subscribeButton = actionButton;
        this.actionCardView = actionCardView;
        // Both lookups search under rootLayout and yield null when the id is absent, so callers
        // must null-check these two fields.
        this.permissionButton = ViewBindings.findChildViewById(rootLayout, R.id.permissionButton);
        this.privacyPolicyTextView = ViewBindings.findChildViewById(rootLayout, R.id.privacyPolicyTextView);
    }

    @Override
    public final View getRoot() {
        // Returns the same rootLayout the constructor received, which also anchors the two id
        // lookups.
        return rootLayout;
    }
}
