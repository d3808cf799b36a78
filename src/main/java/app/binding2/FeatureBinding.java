package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.design.studio.model.Feature;

/**
 * Base for bindings that show one Feature with an icon and a title. Subclasses implement
 * setFeature.
 */
public abstract class FeatureBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  public Feature feature;

  public final AppCompatImageView iconView;

  public final TextView titleView;

  public FeatureBinding(Object _bindingComponent, View _root, AppCompatImageView iconView,
      TextView titleView) {
    super(0, _root, _bindingComponent);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setFeature(Feature feature);
}
