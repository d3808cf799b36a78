/*
 * Builds typed access to the colour picker panel. inflate creates the fragment_colors tree and
 * optionally attaches it to a parent. bind resolves its five ids under the new root through
 * required and hands all six views to the constructor. The result depends on the layout: renaming
 * or removing any of these ids makes bind throw instead of returning a partial binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

/**
 * View binding of the colour picker panel (fragment_colors): category and colour pickers, the selection bar and its drop-eye and edit buttons.
 */
public final class FragmentColorsBinding implements ViewBinding {

  /**
   * The top view of the inflated fragment_colors, as returned by the inflater; getRoot returns it.
   */
  public final View rootView;

  public final PickerRecyclerView categoryPickerView;

  public final View dropEyeButton;

  public final View editColorButton;

  public final PickerRecyclerView pickerRecyclerView;

  public final View selectionLayout;

  public FragmentColorsBinding(View rootView, PickerRecyclerView categoryPickerView, View dropEyeButton, View editColorButton, PickerRecyclerView pickerRecyclerView, View selectionLayout) {
    this.rootView = rootView;
    this.categoryPickerView = categoryPickerView;
    this.dropEyeButton = dropEyeButton;
    this.editColorButton = editColorButton;
    this.pickerRecyclerView = pickerRecyclerView;
    this.selectionLayout = selectionLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates fragment_colors into parent (attached when attachToParent) and binds it. */
  public static FragmentColorsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. Attaching is then done only when asked. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated fragment_colors; a missing view throws NullPointerException naming its id. */
  private static FragmentColorsBinding bind(View rootView) {
    return new FragmentColorsBinding(rootView,
        required(rootView, R.id.categoryPickerView),
        required(rootView, R.id.dropEyeButton),
        required(rootView, R.id.editColorButton),
        required(rootView, R.id.pickerRecyclerView),
        required(rootView, R.id.selectionLayout));
  }

  private static <T extends View> T required(View rootView, int id) {
    // Searches beneath rootView for id. The generic T takes its type from the constructor
    // parameter at each call, so a view of an unexpected class throws ClassCastException there.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
