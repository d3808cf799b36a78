/*
 * Abstract data binding base for fragment_sticker_size that holds its LinearLayout root and the
 * ScalerView; inflate builds the concrete binding through DataBindingUtil.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.design.studio.view.ScalerView;

public abstract class ScalerBindingBase extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final ScalerView scalerView;

  public ScalerBindingBase(Object bindingComponent, View root, LinearLayout container,
      ScalerView scalerView) {
    super(bindingComponent, root, 0);
    // The container argument is stored as rootLayout.
    this.rootLayout = container;
    this.scalerView = scalerView;
  }

  /** Inflates fragment_sticker_size into parent (attached when attachToParent) and returns its binding. */
  public static ScalerBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is not added to parent, though parent can still supply
    // its layout parameters, and the caller must add the root itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_sticker_size, parent, attachToParent);
  }
}
