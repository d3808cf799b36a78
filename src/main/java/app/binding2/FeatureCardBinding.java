package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import x1.a_2;

/**
 * A plain view holder that implements a_2 instead of extending ViewDataBinding. It keeps no dirty
 * flags and never rebinds, so callers set view contents directly.
 */
public final class FeatureCardBinding implements a_2 {
   /**
    * This is also the view getRoot returns.
    */
   public final ConstraintLayout root;
   public final AppCompatTextView titleTextView;
   public final AppCompatTextView subtitleTextView;
   public final AppCompatImageView iconImageView;
   public final CardView firstCardView;
   public final AppCompatTextView firstLabelTextView;
   public final AppCompatTextView secondLabelTextView;
   public final CardView secondCardView;
   public final AppCompatTextView thirdLabelTextView;
   public final AppCompatTextView fourthLabelTextView;
   public final AppCompatTextView fifthLabelTextView;
   public final AppCompatButton actionButton;
   public final CardView thirdCardView;
   public final AppCompatTextView sixthLabelTextView;
   public final AppCompatTextView seventhLabelTextView;
   public final AppCompatTextView eighthLabelTextView;
   public final CardView fourthCardView;

   /**
    * Seventeen views in a fixed positional order, with cards and labels interleaved. Adding or
    * moving a view means changing this signature and every call that builds it, keeping the same
    * order.
    */
   public FeatureCardBinding(ConstraintLayout root, AppCompatTextView titleTextView, AppCompatTextView subtitleTextView, AppCompatImageView iconImageView, CardView firstCardView, AppCompatTextView firstLabelTextView, AppCompatTextView secondLabelTextView, CardView secondCardView, AppCompatTextView thirdLabelTextView, AppCompatTextView fourthLabelTextView, AppCompatTextView fifthLabelTextView, AppCompatButton actionButton, CardView thirdCardView, AppCompatTextView sixthLabelTextView, AppCompatTextView seventhLabelTextView, AppCompatTextView eighthLabelTextView, CardView fourthCardView) {
      this.root = root;
      this.titleTextView = titleTextView;
      this.subtitleTextView = subtitleTextView;
      this.iconImageView = iconImageView;
      this.firstCardView = firstCardView;
      this.firstLabelTextView = firstLabelTextView;
      this.secondLabelTextView = secondLabelTextView;
      this.secondCardView = secondCardView;
      this.thirdLabelTextView = thirdLabelTextView;
      this.fourthLabelTextView = fourthLabelTextView;
      this.fifthLabelTextView = fifthLabelTextView;
      this.actionButton = actionButton;
      this.thirdCardView = thirdCardView;
      this.sixthLabelTextView = sixthLabelTextView;
      this.seventhLabelTextView = seventhLabelTextView;
      this.eighthLabelTextView = eighthLabelTextView;
      this.fourthCardView = fourthCardView;
   }

   /**
    * Returns the layout root given to the constructor, cast to View.
    */
   @Override
   public View getRoot() {
      return (View)this.root;
   }
}
