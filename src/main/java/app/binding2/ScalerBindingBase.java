package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.design.studio.view.ScalerView;

public abstract class ScalerBindingBase extends ViewDataBinding {

  public final LinearLayout container;

  public final ScalerView scalerView;

  /**
   * Fields are stored as given; ScalerBinding passes its layout root as container.
   */
  public ScalerBindingBase(Object bindingComponent, View root, LinearLayout container,
      ScalerView scalerView) {
    super(0, root, bindingComponent);
    this.container = container;
    this.scalerView = scalerView;
  }
}
