/*
 * Holds the views of a subscription plan screen: a root ConstraintLayout, four plan cards with
 * price and saving text views, a continue image and a subscribe button. The constructor only
 * copies its arguments into final fields, and getRoot returns the root so the holder can be passed
 * wherever a ViewBinding is expected.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A plain view holder that implements ViewBinding instead of extending ViewDataBinding. It keeps no dirty
 * flags and never rebinds, so callers set view contents directly.
 */
public final class FeatureCardBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final AppCompatTextView annualPriceTextView;
   public final AppCompatTextView annualSavingTextView;
   public final AppCompatImageView continueButton;
   public final CardView halfYearlyCard;
   public final AppCompatTextView halfYearlyPriceTextView;
   public final AppCompatTextView halfYearlySavingTextView;
   public final CardView monthlyCard;
   public final AppCompatTextView monthlyDiscountedPriceTextView;
   public final AppCompatTextView monthlyPriceTextView;
   public final AppCompatTextView monthlySavingTextView;
   public final AppCompatButton subscribeButton;
   /** The same button, under the name the plan listeners use. */
   public final AppCompatButton subscribeText;
   public final CardView weeklyCard;
   public final AppCompatTextView weeklyDiscountedPriceTextView;
   public final AppCompatTextView weeklyPriceTextView;
   public final AppCompatTextView weeklySavingTextView;
   public final CardView annualCard;

   /**
    * Arguments are matched by position, not by name: titleTextView fills annualPriceTextView,
    * subtitleTextView fills annualSavingTextView, iconImageView fills continueButton, and the
    * numbered card and label arguments fill the half-yearly, monthly and weekly fields in that
    * order, with the fourth card last. Callers must pass views in exactly this order, since views
    * of the same declared type can be swapped without a compile error.
    */
   public FeatureCardBinding(ConstraintLayout root, AppCompatTextView titleTextView, AppCompatTextView subtitleTextView, AppCompatImageView iconImageView, CardView firstCardView, AppCompatTextView firstLabelTextView, AppCompatTextView secondLabelTextView, CardView secondCardView, AppCompatTextView thirdLabelTextView, AppCompatTextView fourthLabelTextView, AppCompatTextView fifthLabelTextView, AppCompatButton actionButton, CardView thirdCardView, AppCompatTextView sixthLabelTextView, AppCompatTextView seventhLabelTextView, AppCompatTextView eighthLabelTextView, CardView fourthCardView) {
      this.root = root;
      this.annualPriceTextView = titleTextView;
      this.annualSavingTextView = subtitleTextView;
      this.continueButton = iconImageView;
      this.halfYearlyCard = firstCardView;
      this.halfYearlyPriceTextView = firstLabelTextView;
      this.halfYearlySavingTextView = secondLabelTextView;
      this.monthlyCard = secondCardView;
      this.monthlyDiscountedPriceTextView = thirdLabelTextView;
      this.monthlyPriceTextView = fourthLabelTextView;
      this.monthlySavingTextView = fifthLabelTextView;
      this.subscribeButton = actionButton;
      this.subscribeText = actionButton;
      this.weeklyCard = thirdCardView;
      this.weeklyDiscountedPriceTextView = sixthLabelTextView;
      this.weeklyPriceTextView = seventhLabelTextView;
      this.weeklySavingTextView = eighthLabelTextView;
      // The annual card comes last, although its price and saving views come first.
      this.annualCard = fourthCardView;
   }

   @Override
   public View getRoot() {
      // The cast widens ConstraintLayout to View to match the ViewBinding return type.
      return (View)this.root;
   }
}
