package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.logo.maker.studio.R;

/**
 * View binding of the full-screen image dialog (dialog_full_image): the image, its loading progress and the close button.
 */
public final class DialogFullImageBinding implements ViewBinding {

  public final View rootView;

  public final View closeButton;

  public final ImageView imageView;

  public final ProgressBar progressBar;

  public DialogFullImageBinding(View rootView, View closeButton, ImageView imageView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates dialog_full_image with no parent and binds it. */
  public static DialogFullImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates dialog_full_image into parent (attached when attachToParent) and binds it. */
  private static DialogFullImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated dialog_full_image; a missing view throws NullPointerException naming its id. */
  private static DialogFullImageBinding bind(View rootView) {
    return new DialogFullImageBinding(rootView,
        required(rootView, R.id.closeButton),
        required(rootView, R.id.imageView),
        required(rootView, R.id.progressBar));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
