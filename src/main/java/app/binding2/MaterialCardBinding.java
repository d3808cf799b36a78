/*
 * Binds a card whose text view is filled from a value held in the base class, pushing it into the
 * view on each pass where dirty bits are set. Both views are found by their layout tags, since no
 * id map is given.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.logo.maker.studio.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MaterialCardBinding extends PickerBinding {
  public long dirtyFlags = -1;

  public MaterialCardBinding(final androidx.databinding.DataBindingComponent pSBindingComponent,
      final View root) {
    // Two slots are mapped, the card at 0 and the text view at 1, both located by tag because the
    // id map is null.
    this(pSBindingComponent, root,
        ViewDataBinding.mapBindings(pSBindingComponent, root, 2, null, null));
  }

  private MaterialCardBinding(final androidx.databinding.DataBindingComponent pSBindingComponent,
      final View root, final Object[] bindings) {
    super(
        pSBindingComponent,
        root,
        (MaterialCardView) bindings[0],
        (AppCompatTextView) bindings[1]);
    ((MaterialCardView) super.pickerGroup).setTag(null);
    ((AppCompatTextView) super.recyclerView).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that lands during the pass sets
    // fresh bits for the next one.
    long pSDirtyFlags;
    synchronized (this) {
      pSDirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The base class keeps the bound text in this shared field.
    String oMaterialCardPickerViewText = (String) (Object) super.pickerView;
    // After invalidateAll the flags are 2, and 2 & 3 = 2, so the text is set. Once the flags are
    // cleared to 0, the call is skipped.
    if ((pSDirtyFlags & 3L) != 0) {
      TextViewBindingAdapter.setText((AppCompatTextView) super.recyclerView, oMaterialCardPickerViewText);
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
      dirtyFlags = 2;
    }
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      final int fieldId, final Object localFieldId, final int state) {
    return false;
  }
}
