package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.logo.maker.studio.R;

/**
 * View binding of the export presets screen (activity_presets_v2): toolbar, the preset list and the new-preset button.
 */
public final class ActivityPresetsV2Binding implements ViewBinding {

  public final View rootView;

  public final View createPresetFab;

  public final RecyclerView presetMediaRecyclerView;

  public final Toolbar toolbar;

  public ActivityPresetsV2Binding(View rootView, View createPresetFab, RecyclerView presetMediaRecyclerView, Toolbar toolbar) {
    this.rootView = rootView;
    this.createPresetFab = createPresetFab;
    this.presetMediaRecyclerView = presetMediaRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates activity_presets_v2 with no parent and binds it. */
  public static ActivityPresetsV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates activity_presets_v2 into parent (attached when attachToParent) and binds it. */
  private static ActivityPresetsV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_presets_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated activity_presets_v2; a missing view throws NullPointerException naming its id. */
  private static ActivityPresetsV2Binding bind(View rootView) {
    return new ActivityPresetsV2Binding(rootView,
        required(rootView, R.id.createPresetFab),
        required(rootView, R.id.presetMediaRecyclerView),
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
