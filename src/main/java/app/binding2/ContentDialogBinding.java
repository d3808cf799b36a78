package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.logo.maker.studio.R;

/**
 * View binding of the content download dialog (content_dialog): the content thumbnail, a message, and the download progress.
 */
public final class ContentDialogBinding implements ViewBinding {

  public final View rootView;

  public final ImageView imageView;

  public final TextView messageTextView;

  public final ProgressBar progressBar;

  public final TextView progressTextView;

  /** The progress text, under the name the download progress code uses. */
  public final TextView progressText;

  public ContentDialogBinding(View rootView, ImageView imageView, TextView messageTextView, ProgressBar progressBar, TextView progressTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.messageTextView = messageTextView;
    this.progressBar = progressBar;
    this.progressTextView = progressTextView;
    this.progressText = progressTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates content_dialog with no parent and binds it. */
  public static ContentDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates content_dialog into parent (attached when attachToParent) and binds it. */
  private static ContentDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated content_dialog; a missing view throws NullPointerException naming its id. */
  private static ContentDialogBinding bind(View rootView) {
    return new ContentDialogBinding(rootView,
        required(rootView, R.id.imageView),
        required(rootView, R.id.messageTextView),
        required(rootView, R.id.progressBar),
        required(rootView, R.id.progressTextView));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
