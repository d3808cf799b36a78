package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the about screen's included content layout: the back button and the four social
 * cards. AboutAppBinding builds it after checking that every view of the layout is present.
 */
public final class AboutCardsBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final CardView appFb;

    public final CardView appInsta;

    public final AppCompatImageView backButton;

    public final CardView companyFb;

    public final CardView companyInsta;

    public AboutCardsBinding(ConstraintLayout rootView, CardView appFb, CardView appInsta,
            AppCompatImageView backButton, CardView companyFb, CardView companyInsta) {
        this.rootView = rootView;
        this.appFb = appFb;
        this.appInsta = appInsta;
        this.backButton = backButton;
        this.companyFb = companyFb;
        this.companyInsta = companyInsta;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
