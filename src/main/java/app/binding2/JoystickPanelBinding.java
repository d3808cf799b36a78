/*
 * Binds a tool panel with a joystick, a radius seek bar, a colors frame, a shadow style frame and
 * a category picker, all handed to ToolPanelBaseBinding from the mapped array. No variables are
 * bound: invalidateAll sets bit 0x1 and schedules a pass, and executeBindings only clears the
 * bits.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.studio.view.JoystickView;
import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

public final class JoystickPanelBinding extends ToolPanelBaseBinding {
  /**
   * Ids mapped to slots 1 to 5; slot 0 is the root LinearLayoutCompat.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.colorsFrame, 1);
    viewIdMap.put(R.id.shadowStyleFrame, 2);
    viewIdMap.put(R.id.radiusSeekBar, 3);
    viewIdMap.put(R.id.joystickView, 4);
    viewIdMap.put(R.id.categoryPickerView, 5);
  }

  public long mDirtyFlags = -1L;

  public JoystickPanelBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private JoystickPanelBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The argument order differs from the slot order: picker (5), colors frame (1), joystick (4),
    // seek bar (3), shadow style frame (2).
    super(bindingComponent, root, (PickerRecyclerView) bindings[5], (FrameLayout) bindings[1],
        (JoystickView) bindings[4], (AppCompatSeekBar) bindings[3], (LinearLayoutCompat) bindings[2]);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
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
      // There is nothing to apply; clearing the bits makes hasPendingBindings return false until
      // the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
