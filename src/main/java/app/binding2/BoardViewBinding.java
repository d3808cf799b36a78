/*
 * Gives typed access to the board canvas views once board_view has been merged into a caller's
 * container. inflate adds the layout's children straight into that parent, and bind then finds
 * each of the eight ids beneath it through required. The parent itself goes to the constructor as
 * the root, so every field but rootView is a descendant of the container supplied by the caller.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.colorpickerview.ColorPickerView;
import com.design.studio.view.GuidelinesView;
import com.design.studio.view.StickerHandleView;
import com.logo.maker.studio.R;

/**
 * View binding of the board canvas (board_view, a merge layout inflated into BoardView): background, sticker layer, guides, sticker handle and the drop-eye colour picker.
 */
public final class BoardViewBinding implements ViewBinding {

  /**
   * Always the parent handed to inflate, not a view declared in board_view; getRoot returns this
   * same container.
   */
  public final View rootView;

  public final AppCompatImageView backgroundView;

  public final ColorPickerView colorPickerView;

  public final View dropEyeLayout;

  public final View gridBg;

  public final GuidelinesView guidelinesView;

  public final View rootFrame;

  public final FrameLayout stickerFrameLayout;

  public final StickerHandleView stickerHandleView;

  public BoardViewBinding(View rootView, AppCompatImageView backgroundView, ColorPickerView colorPickerView, View dropEyeLayout, View gridBg, GuidelinesView guidelinesView, View rootFrame, FrameLayout stickerFrameLayout, StickerHandleView stickerHandleView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.colorPickerView = colorPickerView;
    this.dropEyeLayout = dropEyeLayout;
    this.gridBg = gridBg;
    this.guidelinesView = guidelinesView;
    this.rootFrame = rootFrame;
    this.stickerFrameLayout = stickerFrameLayout;
    this.stickerHandleView = stickerHandleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates the merge layout board_view into parent and binds it; parent becomes the root. */
  public static BoardViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A merge layout has no root element of its own, so it can only be inflated into an existing
    // ViewGroup; the check fails early with a clear message instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout's children to parent. No
    // separate addView step is needed, and the returned view is ignored.
    inflater.inflate(R.layout.board_view, parent);
    return bind(parent);
  }

  /** Binds an inflated board_view; a missing view throws NullPointerException naming its id. */
  private static BoardViewBinding bind(View rootView) {
    return new BoardViewBinding(rootView,
        required(rootView, R.id.backgroundView),
        required(rootView, R.id.colorPickerView),
        required(rootView, R.id.dropEyeLayout),
        required(rootView, R.id.gridBg),
        required(rootView, R.id.guidelinesView),
        required(rootView, R.id.rootFrame),
        required(rootView, R.id.stickerFrameLayout),
        required(rootView, R.id.stickerHandleView));
  }

  /**
   * Searches the views under rootView for id. T is inferred from the constructor parameter at each
   * call, so a view of the wrong class fails with ClassCastException at that call, not here.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
