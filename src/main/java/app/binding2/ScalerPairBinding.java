/*
 * Abstract binding exposing a horizontal and a vertical ScalerView, with a static inflate for
 * fragment_text_spacing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.design.studio.view.ScalerView;

public abstract class ScalerPairBinding extends ViewDataBinding {

  public static final int FLAG_NONE = 0;

  public final ScalerView horizontalScaleView;

  public final ScalerView verticalScaleView;

  public ScalerPairBinding(Object _bindingComponent, View _root,
      ScalerView horizontalScaleView, ScalerView verticalScaleView) {
    // The 0 means no observable fields are tracked, so nothing here is watched for changes.
    super(_bindingComponent, _root, 0);
    this.horizontalScaleView = horizontalScaleView;
    this.verticalScaleView = verticalScaleView;
  }

  /** Inflates fragment_text_spacing into parent (attached when attachToParent) and returns its binding. */
  public static ScalerPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The binding DataBindingUtil creates for this layout is cast to ScalerPairBinding on return.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_text_spacing, parent, attachToParent);
  }
}
