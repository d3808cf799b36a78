/*
 * Binds a picker layout whose root holds a picker view, a content group and a list. The views are
 * mapped by id into a bindings array, which the private constructor hands to the base class.
 * Nothing is bound from data: the dirty flags only track whether a rebind is pending, and
 * executeBindings just clears them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

public final class CategoryPickerBinding extends PickerBinding {
  /**
   * Maps each view id to its slot. Slot 0 is left for the root, which mapBindings finds by its
   * tag.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    CategoryPickerBinding.VIEW_IDS.put(R.id.recyclerView, 1);
    CategoryPickerBinding.VIEW_IDS.put(R.id.categoryPickerView, 2);
    CategoryPickerBinding.VIEW_IDS.put(R.id.contentViewGroup, 3);
  }

  public CategoryPickerBinding(final androidx.databinding.DataBindingComponent pSBindingComponent,
      final View root) {
    // 4 is one more than the highest slot, 3.
    this(pSBindingComponent, root,
        ViewDataBinding.mapBindings(pSBindingComponent, root, 4, null, VIEW_IDS));
  }

  private CategoryPickerBinding(final androidx.databinding.DataBindingComponent pSBindingComponent,
      final View root, final Object[] bindings) {
    super(
        pSBindingComponent,
        root,
        (PickerRecyclerView) bindings[2],
        (Group) bindings[3],
        (RecyclerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so it can be fetched from the view later.
    root.setTag(R.id.dataBinding, this);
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
