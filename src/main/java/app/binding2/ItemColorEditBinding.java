package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.logo.maker.studio.R;

/**
 * View binding of a colour row in the colour editor (item_color_edit): the colour swatch and its icon.
 */
public final class ItemColorEditBinding implements ViewBinding {

  public final View rootView;

  public final View colorView;

  public final ImageView iconView;

  public ItemColorEditBinding(View rootView, View colorView, ImageView iconView) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.iconView = iconView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates item_color_edit into parent (attached when attachToParent) and binds it. */
  public static ItemColorEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated item_color_edit; a missing view throws NullPointerException naming its id. */
  private static ItemColorEditBinding bind(View rootView) {
    return new ItemColorEditBinding(rootView,
        required(rootView, R.id.colorView),
        required(rootView, R.id.iconView));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
