/*
 * Concrete binding for a card placeholder that passes its divider view and the placeHolder image
 * view to ViewImageBinding. Three slots are mapped: slot 0 is the root CardView, slot 1 is the
 * divider and slot 2 is the image, found by id. executeBindings takes and clears the dirty bits
 * and, when either low bit was set, only checks that dividerView is not null.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PlaceHolderBinding extends ViewImageBinding {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public PlaceHolderBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
  }

  private PlaceHolderBinding(DataBindingComponent component, View root,
      Object[] bindings) {
    super(component, root, (View) bindings[1], (AppCompatImageView) bindings[2]);
    this.mDirtyFlags = -1L;
    // The divider's tag is cleared as well as the root's, because the divider is not in
    // sViewsWithIds and is located through its layout tag.
    this.dividerView.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    root.setTag(com.logo.maker.studio.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 3L) != 0L) {

      // Fails with an exception naming the parameter view if dividerView is null; otherwise no
      // view is changed.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dividerView, "view");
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
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int i, Object obj, int i2) {
    return false;
  }

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(com.logo.maker.studio.R.id.placeHolder, 2);
  }
}
