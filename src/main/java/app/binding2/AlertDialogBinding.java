package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.logo.maker.studio.R;

/**
 * View binding of the alert dialog (alert_dialog): title, message, the "never ask again" check box and the three buttons.
 */
public final class AlertDialogBinding implements ViewBinding {

  public final View rootView;

  public final TextView messageTextView;

  public final CheckBox neverAgainCheckbox;

  public final TextView titleTextView;

  public final TextView positiveButton;

  public final TextView negativeButton;

  public final TextView neutralButton;

  public AlertDialogBinding(View rootView, TextView messageTextView, CheckBox neverAgainCheckbox, TextView titleTextView,
      TextView positiveButton, TextView negativeButton, TextView neutralButton) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.neverAgainCheckbox = neverAgainCheckbox;
    this.titleTextView = titleTextView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates alert_dialog with no parent and binds it. */
  public static AlertDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates alert_dialog into parent (attached when attachToParent) and binds it. */
  private static AlertDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated alert_dialog; a missing view throws NullPointerException naming its id. */
  private static AlertDialogBinding bind(View rootView) {
    return new AlertDialogBinding(rootView,
        required(rootView, R.id.messageTextView),
        required(rootView, R.id.neverAgainCheckbox),
        required(rootView, R.id.titleTextView),
        required(rootView, R.id.positiveButton),
        required(rootView, R.id.negativeButton),
        required(rootView, R.id.neutralButton));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
