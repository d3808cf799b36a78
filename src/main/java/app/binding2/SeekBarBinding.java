/*
 * Binds a layout holding one seek bar and hands the root container and the bar to the base class.
 * No data is bound, so executeBindings only clears the dirty flag that invalidateAll set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.logo.maker.studio.R;

public final class SeekBarBinding extends SeekBarLayoutBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    SeekBarBinding.VIEW_IDS.put(R.id.seekbarView, 1);
  }

  public SeekBarBinding(final androidx.databinding.DataBindingComponent pSBindingComponent,
                        final View root) {
    // Two slots: the root at 0, found by its tag, and the seek bar at 1 from VIEW_IDS.
    this(pSBindingComponent, root,
        ViewDataBinding.mapBindings(pSBindingComponent, root, 2, null, VIEW_IDS));
  }

  private SeekBarBinding(final androidx.databinding.DataBindingComponent pSBindingComponent,
                         final View root, final Object[] bindings) {
    super(
        pSBindingComponent,
        root,
        (LinearLayout) bindings[0],
        (SeekBar) bindings[1]);
    // Clears the root container's tag once mapBindings has used it to place the view.
    super.seekbarContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the flag to 1 and asks for a rebind, so the binding reports pending work until its
    // first pass.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(
                          final int fieldId, final Object localFieldId, final int state) {
    return false;
  }
}
