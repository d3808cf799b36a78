/*
 * Binds a layout with horizontal and vertical ScalerView controls and their text labels, passing
 * the two scalers to ScalerPairBinding. Four ids map to slots 1 to 4, with the root at slot 0.
 * There are no variables, so invalidateAll sets bit 0x1 and schedules a pass, and executeBindings
 * only clears the bits.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.studio.view.ScalerView;
import com.logo.maker.studio.R;

public final class ScalerLayoutBinding extends ScalerPairBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.horizontalScaleView, 1);
    viewIdMap.put(R.id.horizontalTextView, 2);
    viewIdMap.put(R.id.verticalScaleView, 3);
    viewIdMap.put(R.id.verticalTextView, 4);
  }

  public long mDirtyFlags = -1L;

  public ScalerLayoutBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private ScalerLayoutBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The scalers sit at slots 1 and 3 and their labels at 2 and 4; only the scalers become
    // fields.
    super(bindingComponent, root, (ScalerView) bindings[1], (ScalerView) bindings[3]);
    // these views are only type-checked, the binding keeps no reference to them
    final AppCompatTextView horizontalTextView = (AppCompatTextView) bindings[2]
        ;
    final AppCompatTextView verticalTextView = (AppCompatTextView) bindings[4]
        ;
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the bits is the whole pass; hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
}
