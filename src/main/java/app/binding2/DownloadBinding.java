package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;
import androidx.recyclerview.widget.RecyclerView;

import com.design.studio.ui.common.CategoryRecyclerView;
import com.design.studio.view.RequireAuthView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

public final class DownloadBinding extends RequireAuthBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // These indices must stay in step with the casts in the private constructor; moving an id
        // here without changing its cast passes the wrong view or fails the cast.
        viewIdMap.put(R.ResourceIds.recyclerView, 1);
        viewIdMap.put(R.ResourceIds.importButton, 2);
        viewIdMap.put(R.ResourceIds.typePickerView, 3);
        viewIdMap.put(R.ResourceIds.dividerView, 4);
        viewIdMap.put(R.ResourceIds.pickerRecyclerView, 5);
        viewIdMap.put(R.ResourceIds.bottomDividerView, 6);
        viewIdMap.put(R.ResourceIds.downloadLayout, 7);
        viewIdMap.put(R.ResourceIds.downloadButton, 8);
        viewIdMap.put(R.ResourceIds.loadingLayout, 9);
        viewIdMap.put(R.ResourceIds.progressBar, 10);
        viewIdMap.put(R.ResourceIds.loadingMessageTv, 11);
        viewIdMap.put(R.ResourceIds.errorLayout, 12);
        viewIdMap.put(R.ResourceIds.errorTextView, 13);
        viewIdMap.put(R.ResourceIds.retryButton, 14);
        viewIdMap.put(R.ResourceIds.authView, 15);
    }

    public DownloadBinding(c_2 bindingComponent, View view) {
        // 16 is the largest index in viewIdMap, 15, plus one; index 0 holds the root
        // ConstraintLayout.
        this(bindingComponent, view, ViewDataBinding.o0(bindingComponent, view, 16, null, viewIdMap));
    }

    private DownloadBinding(c_2 bindingComponent, View view, Object[] bindings) {
        // Each cast index must equal the value put for that id in the static block; authView is
        // put at 15, so the first view argument is bindings[15].
        super(bindingComponent, view, (RequireAuthView) bindings[15], (AppCompatButton) bindings[8], (LinearLayout) bindings[12], (AppCompatTextView) bindings[13], (FloatingActionButton) bindings[2], (LinearLayout) bindings[9], (PickerRecyclerView) bindings[5], (RecyclerView) bindings[1], (AppCompatButton) bindings[14], (ConstraintLayout) bindings[0], (CategoryRecyclerView) bindings[3]);
        this.rootLayout.setTag(null);
        view.setTag(R.ResourceIds.dataBinding, this);
        m0();
    }

    @Override
    public void i0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean k0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void m0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        r0();
    }

    @Override
    public boolean p0(Object obj, int i, int i2) {
        return false;
    }
}
