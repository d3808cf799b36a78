/*
 * Binds a template download screen. Its views are located by id but not bound to data; they
 * include the lists, pickers, download, loading and error layouts and an auth view. The
 * constructor maps fifteen slots, hands the root ConstraintLayout to ConstraintBaseBinding as
 * rootLayout and registers itself on the root. invalidateAll sets bit 0x1 and schedules a pass.
 * executeBindings only clears the bits, so a rebind changes nothing on screen and only resets
 * hasPendingBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.design.studio.ui.common.CategoryRecyclerView;
import com.design.studio.view.RequireAuthView;
import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

public final class TemplateDownloadBinding extends ConstraintBaseBinding {
  /**
   * Each of the fourteen ids maps to its own slot from 1 to 14; slot 0 is left for the root.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.recyclerView, 1);
    viewIdMap.put(R.id.categoryPickerView, 2);
    viewIdMap.put(R.id.dividerView, 3);
    viewIdMap.put(R.id.pickerRecyclerView, 4);
    viewIdMap.put(R.id.bottomDividerView, 5);
    viewIdMap.put(R.id.downloadLayout, 6);
    viewIdMap.put(R.id.downloadButton, 7);
    viewIdMap.put(R.id.loadingLayout, 8);
    viewIdMap.put(R.id.progressBar, 9);
    viewIdMap.put(R.id.loadingMessageTv, 10);
    viewIdMap.put(R.id.errorLayout, 11);
    viewIdMap.put(R.id.errorTextView, 12);
    viewIdMap.put(R.id.retryButton, 13);
    viewIdMap.put(R.id.authView, 14);
  }

  public long mDirtyFlags = -1L;

  public TemplateDownloadBinding(final DataBindingComponent bindingComponent, final View root) {
    // 15 slots: the root plus the fourteen mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
  }

  private TemplateDownloadBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0]);
    // these views are only type-checked, the binding keeps no reference to them
    final RequireAuthView authView = (RequireAuthView) bindings[14]
        ;
    final View bottomDividerView = (View) bindings[5]
        ;
    final CategoryRecyclerView categoryPickerView = (CategoryRecyclerView) bindings[2]
        ;
    final View dividerView = (View) bindings[3]
        ;
    final AppCompatButton downloadButton = (AppCompatButton) bindings[7]
        ;
    final LinearLayoutCompat downloadLayout = (LinearLayoutCompat) bindings[6]
        ;
    final LinearLayout errorLayout = (LinearLayout) bindings[11]
        ;
    final AppCompatTextView errorTextView = (AppCompatTextView) bindings[12]
        ;
    final LinearLayout loadingLayout = (LinearLayout) bindings[8]
        ;
    final TextView loadingMessageTv = (TextView) bindings[10]
        ;
    final PickerRecyclerView pickerRecyclerView = (PickerRecyclerView) bindings[4]
        ;
    final ProgressBar progressBar = (ProgressBar) bindings[9]
        ;
    final RecyclerView recyclerView = (RecyclerView) bindings[1]
        ;
    final AppCompatButton retryButton = (AppCompatButton) bindings[13]
        ;
    // rootLayout is the same view as slot 0; its layout tag is cleared after mapping.
    this.rootLayout.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single dirty bit is enough, since no variable needs a bit of its own.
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
      // No view is changed here; only the pending state is reset.
      mDirtyFlags = 0;
    }
  }
}
