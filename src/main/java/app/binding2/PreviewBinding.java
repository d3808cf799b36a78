/*
 * View binding for a layout of edge controls, corner, rotate and scale buttons, and width, height
 * and rotation text views: twelve child views found by id under one root. bind looks up each id
 * through required, which throws on the first one that is missing, and passes the views by
 * position to the constructor. getRoot returns the root it was given, and nothing is inflated or
 * observed here.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.logo.maker.studio.R;

public final class PreviewBinding implements ViewBinding {
  public final View rootView;
  public final TextView heightTextView;
  public final TextView rotationTextView;
  public final TextView widthTextView;
  public final AppCompatImageView bottomEdgeControl;
  public final AppCompatImageView bottomLeftButton;
  public final AppCompatImageView leftEdgeControl;
  public final AppCompatImageView rightEdgeControl;
  public final AppCompatImageView rotateButton;
  public final AppCompatImageView scaleButton;
  public final AppCompatImageView topEdgeControl;
  public final AppCompatImageView topLeftButton;
  public final AppCompatImageView topRightButton;

  // The views arrive in the order of their ids: bottomEdgeControl .. widthTextView.
  public PreviewBinding(View rootView, AppCompatImageView bottomEdgeControl,
      AppCompatImageView bottomLeftButton, TextView heightTextView,
      AppCompatImageView leftEdgeControl, AppCompatImageView rightEdgeControl,
      AppCompatImageView rotateButton, TextView rotationTextView,
      AppCompatImageView scaleButton, AppCompatImageView topEdgeControl,
      AppCompatImageView topLeftButton, AppCompatImageView topRightButton,
      TextView widthTextView) {
    this.rootView = rootView;
    this.heightTextView = heightTextView;
    this.rotationTextView = rotationTextView;
    this.widthTextView = widthTextView;
    this.bottomEdgeControl = bottomEdgeControl;
    this.bottomLeftButton = bottomLeftButton;
    this.leftEdgeControl = leftEdgeControl;
    this.rightEdgeControl = rightEdgeControl;
    this.rotateButton = rotateButton;
    this.scaleButton = scaleButton;
    this.topEdgeControl = topEdgeControl;
    this.topLeftButton = topLeftButton;
    this.topRightButton = topRightButton;
  }

  @Override
  public final View getRoot() {

    return rootView;
  }

  /**
   * Binds view_handle_guide, a merge layout already inflated into rootView; a missing view throws
   * NullPointerException naming its id.
   */
  public static PreviewBinding bind(View rootView) {
    // Arguments are evaluated left to right, so when several views are missing the error names the
    // first in this order, for example bottomEdgeControl before widthTextView.
    return new PreviewBinding(rootView, required(rootView, R.id.bottomEdgeControl),
        required(rootView, R.id.bottomLeftButton), required(rootView, R.id.heightTextView),
        required(rootView, R.id.leftEdgeControl), required(rootView, R.id.rightEdgeControl),
        required(rootView, R.id.rotateButton), required(rootView, R.id.rotationTextView),
        required(rootView, R.id.scaleButton), required(rootView, R.id.topEdgeControl),
        required(rootView, R.id.topLeftButton), required(rootView, R.id.topRightButton),
        required(rootView, R.id.widthTextView));
  }

  /**
   * T is inferred from the constructor parameter that each result feeds, so a view with the right
   * id but another type fails with ClassCastException in bind, not in this method.
   */
  private static <T extends View> T required(View rootView, int id) {
    // findChildViewById searches the root's children rather than the root itself, which suits a
    // root whose views were merged into it.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the numeric id into its package:id/name form, so the message names
      // the view that is missing.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
