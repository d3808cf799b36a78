/*
 * Binding for a screen with a category picker, a content list, import and download buttons,
 * loading and error layouts and a RequireAuthView. The static map gives fifteen view ids fixed
 * slots 1 to 15, with the root in slot 0. The private constructor passes the needed slots to the
 * superclass by index. No variables are bound, so executeBindings only clears the flag that
 * invalidateAll set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.design.studio.ui.common.CategoryRecyclerView;
import com.design.studio.view.RequireAuthView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

public final class DownloadBinding extends RequireAuthBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings is true before the first pass. The constructor's
     * invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.recyclerView, 1);
        viewIdMap.put(R.id.importButton, 2);
        viewIdMap.put(R.id.typePickerView, 3);
        viewIdMap.put(R.id.dividerView, 4);
        viewIdMap.put(R.id.pickerRecyclerView, 5);
        viewIdMap.put(R.id.bottomDividerView, 6);
        viewIdMap.put(R.id.downloadLayout, 7);
        viewIdMap.put(R.id.downloadButton, 8);
        viewIdMap.put(R.id.loadingLayout, 9);
        viewIdMap.put(R.id.progressBar, 10);
        viewIdMap.put(R.id.loadingMessageTv, 11);
        viewIdMap.put(R.id.errorLayout, 12);
        viewIdMap.put(R.id.errorTextView, 13);
        viewIdMap.put(R.id.retryButton, 14);
        viewIdMap.put(R.id.authView, 15);
    }

    public DownloadBinding(DataBindingComponent bindingComponent, View view) {
        // Size 16 is the root slot plus the fifteen mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, viewIdMap));
    }

    private DownloadBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order does not follow parameter order. For example, slot 15 (authView) is the first
        // argument and slot 0 (the root) is the tenth, so any change to the map must be matched
        // here by index.
        super(bindingComponent, view, (RequireAuthView) bindings[15], (AppCompatButton) bindings[8], (LinearLayout) bindings[12], (AppCompatTextView) bindings[13], (FloatingActionButton) bindings[2], (LinearLayout) bindings[9], (PickerRecyclerView) bindings[5], (RecyclerView) bindings[1], (AppCompatButton) bindings[14], (ConstraintLayout) bindings[0], (CategoryRecyclerView) bindings[3]);
        // Clears the root's tag, then stores this binding under R.id.dataBinding, where
        // DataBindingUtil.getBinding looks it up.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
