package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.logo.maker.studio.R;

/**
 * View binding of the custom export size dialog (custom_size_dialog): width and height fields with their input layouts, and the two buttons.
 */
public final class CustomSizeDialogBinding implements ViewBinding {

  public final View rootView;

  public final EditText heightEditText;

  public final TextInputLayout heightInputLayout;

  public final View negativeButton;

  public final View positiveButton;

  public final EditText widthEditText;

  public final TextInputLayout widthInputLayout;

  public CustomSizeDialogBinding(View rootView, EditText heightEditText, TextInputLayout heightInputLayout, View negativeButton, View positiveButton, EditText widthEditText, TextInputLayout widthInputLayout) {
    this.rootView = rootView;
    this.heightEditText = heightEditText;
    this.heightInputLayout = heightInputLayout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.widthEditText = widthEditText;
    this.widthInputLayout = widthInputLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates custom_size_dialog with no parent and binds it. */
  public static CustomSizeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates custom_size_dialog into parent (attached when attachToParent) and binds it. */
  private static CustomSizeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_size_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated custom_size_dialog; a missing view throws NullPointerException naming its id. */
  private static CustomSizeDialogBinding bind(View rootView) {
    return new CustomSizeDialogBinding(rootView,
        required(rootView, R.id.heightEditText),
        required(rootView, R.id.heightInputLayout),
        required(rootView, R.id.negativeButton),
        required(rootView, R.id.positiveButton),
        required(rootView, R.id.widthEditText),
        required(rootView, R.id.widthInputLayout));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
