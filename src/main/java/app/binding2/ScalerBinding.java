/*
 * Concrete binding for the sticker size layout. mapBindings fills two slots, the root LinearLayout
 * at 0 and the scalerView at 1 through sViewsWithIds, and both are passed to ScalerBindingBase.
 * There are no bound variables, so executeBindings only clears mDirtyFlags, and hasPendingBindings
 * is true only between invalidateAll and the next execution.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.studio.view.ScalerView;

public final class ScalerBinding extends ScalerBindingBase {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public ScalerBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
  }

  private ScalerBinding(DataBindingComponent component, View root,
      Object[] bindings) {
    super(component, root, (LinearLayout) bindings[0], (ScalerView) bindings[1]);
    this.mDirtyFlags = -1L;
    // rootLayout is the root itself (slot 0), so this clears the root's mapping tag.
    this.rootLayout.setTag(null);
    root.setTag(com.logo.maker.studio.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {

    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int i, Object obj, int i2) {
    // No observed fields exist, so a field change never asks for a rebind.
    return false;
  }

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(com.logo.maker.studio.R.id.scalerView, 1);
  }
}
