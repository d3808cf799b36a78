package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardItemBinding implements androidx.viewbinding.ViewBinding {
  public final CardView rootCard;

  public final TextView titleText;

  /**
   * Stores the root card, title and subtitle as given, with no null checks. getRoot returns the
   * card.
   */
  public CardItemBinding(final CardView cardviewById,
      final TextView appcompattextviewById,
      final TextView appcompattextviewById2) {
    this.rootCard = cardviewById;
    this.titleText = appcompattextviewById;
    this.subtitleText = appcompattextviewById2;
  }

  public final TextView subtitleText;

  @Override
  public View getRoot() {
    return this.rootCard;
  }
}
