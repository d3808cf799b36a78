package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.logo.maker.studio.R;

/**
 * View binding of the boards (drafts) screen (activity_boards): toolbar, new-board button and the view that blocks touches while the menu is open.
 */
public final class ActivityBoardsBinding implements ViewBinding {

  public final View rootView;

  public final View blockingView;

  public final FloatingActionButton createBoardFab;

  public final Toolbar toolbar;

  public ActivityBoardsBinding(View rootView, View blockingView, FloatingActionButton createBoardFab, Toolbar toolbar) {
    this.rootView = rootView;
    this.blockingView = blockingView;
    this.createBoardFab = createBoardFab;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates activity_boards with no parent and binds it. */
  public static ActivityBoardsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates activity_boards into parent (attached when attachToParent) and binds it. */
  private static ActivityBoardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_boards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated activity_boards; a missing view throws NullPointerException naming its id. */
  private static ActivityBoardsBinding bind(View rootView) {
    return new ActivityBoardsBinding(rootView,
        required(rootView, R.id.blockingView),
        required(rootView, R.id.createBoardFab),
        required(rootView, R.id.toolbar));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
