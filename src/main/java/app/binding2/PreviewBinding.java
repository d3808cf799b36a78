package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * A plain view binding with no rebind state; the kept views are fixed at construction.
 */
public final class PreviewBinding implements ViewBinding {
  public final View rootView;
  public final TextView advertiserView;
  public final TextView dateTextView;
  public final TextView storeView;

  // Only the root and the text views are kept; the image views are accepted but not stored.
  public PreviewBinding(View rootView, AppCompatImageView adChoicesView,
      AppCompatImageView adView, TextView advertiserView,
      AppCompatImageView bookmarkView, AppCompatImageView bookmarkViewLeft,
      AppCompatImageView bookmarkViewRight, TextView dateTextView,
      AppCompatImageView imageView, AppCompatImageView infoView,
      AppCompatImageView metaView, AppCompatImageView closeView,
      TextView storeView) {
    this.rootView = rootView;
    this.advertiserView = advertiserView;
    this.dateTextView = dateTextView;
    this.storeView = storeView;
  }

  @Override
  public final View getRoot() {

    // Returns exactly the rootView given to the constructor.
    return rootView;
  }

}
