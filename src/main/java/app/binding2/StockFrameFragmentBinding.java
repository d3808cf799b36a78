/*
 * Builds typed access to the stock frames panel. inflate creates the stock_frame_fragment tree,
 * optionally attaches it to a parent, then hands it to bind. bind resolves the four ids beneath
 * the root through required and passes them, with the root, to the constructor. A layout missing
 * any of these ids makes bind throw rather than return a partial binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

/**
 * View binding of the stock frames panel (stock_frame_fragment): category picker, frame grid, remove button and loading layout.
 */
public final class StockFrameFragmentBinding implements ViewBinding {

  /**
   * The top view returned by the inflater for stock_frame_fragment; getRoot returns it.
   */
  public final View rootView;

  public final PickerRecyclerView categoryPickerView;

  public final View loadingLayout;

  public final RecyclerView recyclerView;

  public final View removeButton;

  public StockFrameFragmentBinding(View rootView, PickerRecyclerView categoryPickerView, View loadingLayout, RecyclerView recyclerView, View removeButton) {
    this.rootView = rootView;
    this.categoryPickerView = categoryPickerView;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.removeButton = removeButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates stock_frame_fragment into parent (attached when attachToParent) and binds it. */
  public static StockFrameFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Using parent with attachToRoot false gives the root layout params built from parent without
    // adding it. Attachment happens below only on request, and a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.stock_frame_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated stock_frame_fragment; a missing view throws NullPointerException naming its id. */
  private static StockFrameFragmentBinding bind(View rootView) {
    // Lookups run in argument order, so the first missing id stops binding with its name.
    return new StockFrameFragmentBinding(rootView,
        required(rootView, R.id.categoryPickerView),
        required(rootView, R.id.loadingLayout),
        required(rootView, R.id.recyclerView),
        required(rootView, R.id.removeButton));
  }

  private static <T extends View> T required(View rootView, int id) {
    // Searches the views beneath rootView. T comes from the constructor parameter type, so a view
    // of another class fails with ClassCastException at that call.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
