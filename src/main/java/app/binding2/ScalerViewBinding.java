package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

/**
 * View binding of the scaler control (view_scaler): minus and plus buttons, the value picker and the value text.
 */
public final class ScalerViewBinding implements ViewBinding {

  public final View rootView;

  public final View negativeButton;

  public final View positiveButton;

  public final PickerRecyclerView recyclerView;

  public final TextView scalerTextView;

  /** The plus button, under the name the touch dispatcher uses. */
  public final View plusButton;

  /** The value picker, under the name the touch dispatcher uses. */
  public final PickerRecyclerView valueSlider;

  public ScalerViewBinding(View rootView, View negativeButton, View positiveButton, PickerRecyclerView recyclerView, TextView scalerTextView) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.recyclerView = recyclerView;
    this.scalerTextView = scalerTextView;
    this.plusButton = positiveButton;
    this.valueSlider = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds an inflated view_scaler; a missing view throws NullPointerException naming its id. */
  public static ScalerViewBinding bind(View rootView) {
    return new ScalerViewBinding(rootView,
        required(rootView, R.id.negativeButton),
        required(rootView, R.id.positiveButton),
        required(rootView, R.id.recyclerView),
        required(rootView, R.id.scalerTextView));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
