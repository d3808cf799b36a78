/*
 * Binds the MenuView that is the layout root; nothing is data-bound, so a pass only clears the
 * dirty bit.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.studio.view.MenuView;
import com.logo.maker.studio.R;

public final class MenuBindingImpl extends MenuBinding {

  public long mDirtyFlags = -1L;

  public MenuBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    super(bindingComponent, root,
        (MenuView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    // Clears the plain tag; the keyed dataBinding tag set next on the same view is stored
    // separately and survives.
    this.menuView.setTag(null);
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
      mDirtyFlags = 0;
    }
  }
}
