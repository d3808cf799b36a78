package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.logo.maker.studio.R;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardItemBinding implements androidx.viewbinding.ViewBinding {
  public final CardView rootCard;

  public final TextView titleText;
  /** The same message view, under the name the loading dialog uses. */
  public final TextView title;

  /**
   * Stores the root card, title and subtitle as given, with no null checks. getRoot returns the
   * card.
   */
  public CardItemBinding(final CardView cardviewById,
      final TextView appcompattextviewById,
      final TextView appcompattextviewById2) {
    this.rootCard = cardviewById;
    this.titleText = appcompattextviewById;
    this.title = appcompattextviewById;
    this.subtitleText = appcompattextviewById2;
  }

  public final TextView subtitleText;

  @Override
  public View getRoot() {
    return this.rootCard;
  }

  /** Inflates card_item with no parent and binds it. */
  public static CardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates card_item into parent (attached when attachToParent) and binds it. */
  private static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated card_item; a missing view throws NullPointerException naming its id. */
  private static CardItemBinding bind(View rootView) {
    return new CardItemBinding((CardView) rootView,
      required(rootView, R.id.titleText),
      required(rootView, R.id.subtitleText));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
