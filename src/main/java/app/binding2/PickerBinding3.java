/*
 * Concrete binding for the picker layout that hands PickerEditorBinding its views. mapBindings
 * collects them once into a 17-slot array: slot 0 is the root ConstraintLayout and slots 1 to 16
 * are filled by id through sViewsWithIds. There are no bound variables, so executeBindings only
 * clears mDirtyFlags, and a rebind after invalidateAll just resets the pending state.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.oblemex.PickerRecyclerView;

public final class PickerBinding3 extends PickerEditorBinding {

  /**
   * Maps each view id to its slot in the bindings array that the private constructor reads by
   * index.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public PickerBinding3(DataBindingComponent component, View root) {
    // 17 is one slot for the root plus the sixteen ids in sViewsWithIds, so this count must grow
    // along with that table.
    this(component, root, ViewDataBinding.mapBindings(component, root, 17, null, sViewsWithIds));
  }

  private PickerBinding3(DataBindingComponent component, View root,
      Object[] bindings) {
    // Views are picked by slot index, so changing sViewsWithIds or these casts changes which view
    // lands in each base field. For example, slot 2 (categoryPickerView) is the first argument and
    // slot 1 (pickerRecyclerView) is the eighth.
    super(component, root, (PickerRecyclerView) bindings[2],
        (AppCompatImageView) bindings[5],
        (Group) bindings[9],
        (LinearLayout) bindings[13],
        (AppCompatTextView) bindings[14],
        (AppCompatButton) bindings[16],
        (LinearLayout) bindings[10],
        (PickerRecyclerView) bindings[1],
        (AppCompatButton) bindings[15],
        (MaterialCardView) bindings[6],
        (CardView) bindings[3],
        (AppCompatEditText) bindings[4]);
    // -1 marks every bit dirty until invalidateAll, called below, narrows the flags to 1.
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on the root so that DataBindingUtil.getBinding can return it later.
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
    return false;
  }

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(com.logo.maker.studio.R.id.pickerRecyclerView, 1);
    sparseIntArray.put(com.logo.maker.studio.R.id.categoryPickerView, 2);
    sparseIntArray.put(com.logo.maker.studio.R.id.searchCardView, 3);
    sparseIntArray.put(com.logo.maker.studio.R.id.searchEditText, 4);
    sparseIntArray.put(com.logo.maker.studio.R.id.closeSearchButton, 5);
    sparseIntArray.put(com.logo.maker.studio.R.id.searchButton, 6);
    sparseIntArray.put(com.logo.maker.studio.R.id.highlightView, 7);
    sparseIntArray.put(com.logo.maker.studio.R.id.heartView, 8);
    sparseIntArray.put(com.logo.maker.studio.R.id.contentViewGroup, 9);
    sparseIntArray.put(com.logo.maker.studio.R.id.loadingLayout, 10);
    sparseIntArray.put(com.logo.maker.studio.R.id.progressBar, 11);
    sparseIntArray.put(com.logo.maker.studio.R.id.loadingMessageTv, 12);
    sparseIntArray.put(com.logo.maker.studio.R.id.errorLayout, 13);
    sparseIntArray.put(com.logo.maker.studio.R.id.errorTextView, 14);
    sparseIntArray.put(com.logo.maker.studio.R.id.retryButton, 15);
    sparseIntArray.put(com.logo.maker.studio.R.id.importButton, 16);
  }
}
