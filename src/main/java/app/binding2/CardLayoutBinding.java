/*
 * Holds typed references to a card, its container layout and its title text for subclasses. The
 * subclasses look up these views and pass them in, and this class only stores them.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/** Base binding for a card with a container and a title. */
public abstract class CardLayoutBinding extends ViewDataBinding {

  public final CardView cardView;

  public final RelativeLayout containerLayout;

  public final AppCompatTextView titleText;

  public CardLayoutBinding(final Object pSCardLayout, final View pSRoot,
      final CardView pSCardvieById2,
      final RelativeLayout pSContainerlayoutById2,
      final AppCompatTextView pSAppcompattextviewById2) {
    // Zero is the count of observed local fields, so the base sets up no slots for field
    // listeners.
    super(pSCardLayout, pSRoot, 0);
    this.cardView = pSCardvieById2;
    this.containerLayout = pSContainerlayoutById2;
    this.titleText = pSAppcompattextviewById2;
  }
}
