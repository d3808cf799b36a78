package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.logo.maker.studio.R;

/**
 * View binding of the splash screen (activity_splash): the progress bar and the retry button shown when start-up fails.
 */
public final class SplashBinding implements ViewBinding {

  public final View rootView;

  public final ProgressBar progressBar;

  public final View retryButton;

  public SplashBinding(View rootView, ProgressBar progressBar, View retryButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates activity_splash with no parent and binds it. */
  public static SplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates activity_splash into parent (attached when attachToParent) and binds it. */
  private static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated activity_splash; a missing view throws NullPointerException naming its id. */
  private static SplashBinding bind(View rootView) {
    return new SplashBinding(rootView,
        required(rootView, R.id.progressBar),
        required(rootView, R.id.retryButton));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
