package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.design.studio.view.ScalerView;

/**
 * Base binding for a layout that holds a horizontal and a vertical ScalerView, exposed as fields.
 */
public abstract class ScalerPairBinding extends ViewDataBinding {

  public static final int FLAG_NONE = 0;

  public final ScalerView horizontalScaleView;

  public final ScalerView verticalScaleView;

  public ScalerPairBinding(Object _bindingComponent, View _root,
      ScalerView horizontalScaleView, ScalerView verticalScaleView) {
    super(0, _root, _bindingComponent);
    this.horizontalScaleView = horizontalScaleView;
    this.verticalScaleView = verticalScaleView;
  }
}
