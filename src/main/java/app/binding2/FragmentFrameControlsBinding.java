package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.logo.maker.studio.R;

/**
 * View binding of the frame controls panel (fragment_frame_controls): the opacity seek bar and the two flip buttons.
 */
public final class FragmentFrameControlsBinding implements ViewBinding {

  public final View rootView;

  /** The layout root, under the name the frame controls use for window insets. */
  public final View rootLayout;

  public final View buttonFlipH;

  public final View buttonFlipV;

  public final SeekBar seekbarView;

  public FragmentFrameControlsBinding(View rootView, View buttonFlipH, View buttonFlipV, SeekBar seekbarView) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.buttonFlipH = buttonFlipH;
    this.buttonFlipV = buttonFlipV;
    this.seekbarView = seekbarView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates fragment_frame_controls into parent (attached when attachToParent) and binds it. */
  public static FragmentFrameControlsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_frame_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated fragment_frame_controls; a missing view throws NullPointerException naming its id. */
  private static FragmentFrameControlsBinding bind(View rootView) {
    return new FragmentFrameControlsBinding(rootView,
        required(rootView, R.id.buttonFlipH),
        required(rootView, R.id.buttonFlipV),
        required(rootView, R.id.seekbarView));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
