/*
 * Binds a checkable image item that has no variables. The constructor maps four views and passes
 * the check layout, the checked view, the image and the root to AbstractCardBinding, which holds
 * them. invalidateAll sets the single dirty bit and schedules a pass. executeBindings only clears
 * the bits, because nothing is bound to data.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.logo.maker.studio.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CheckableImageBinding extends AbstractCardBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.imageView, 1);
    viewIdMap.put(R.id.checkLayout, 2);
    viewIdMap.put(R.id.checked, 3);
  }

  public long mDirtyFlags = -1L;

  public CheckableImageBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private CheckableImageBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Slot 0, the root, is passed last as the picker view, and its tag is then cleared through
    // that field.
    super(bindingComponent, root, (RelativeLayout) bindings[2], (AppCompatImageView) bindings[3],
        (RoundedImageView) bindings[1], (RelativeLayout) bindings[0]);
    ((RelativeLayout) this.pickerView).setTag(null);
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
      // Clearing the bits is the whole pass, so hasPendingBindings turns false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
