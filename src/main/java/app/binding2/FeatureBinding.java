/*
 * Base binding for a feature row. It keeps the row's icon, title and root view and leaves binding
 * a Feature to subclasses through setFeature. The static inflate creates the row from its layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.design.studio.model.Feature;

public abstract class FeatureBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  public Feature feature;

  public final AppCompatImageView iconView;

  public final TextView titleView;

  /** The row's root (@id/featureLayout), its click target. */
  public final View featureLayout;

  public FeatureBinding(Object _bindingComponent, View _root, AppCompatImageView iconView,
      TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.titleView = titleView;
    // The root is reused as featureLayout, so it is the same view that getRoot returns.
    this.featureLayout = _root;
  }

  public abstract void setFeature(Feature feature);

  /** Inflates item_feature into parent (attached when attachToParent) and returns its binding. */
  public static FeatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil picks the binding class registered for item_feature, and the result is
    // treated as a FeatureBinding.
    return DataBindingUtil.inflate(inflater, R.layout.item_feature, parent, attachToParent);
  }
}
