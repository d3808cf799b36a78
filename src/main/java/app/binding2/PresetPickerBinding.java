package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

/**
 * Binds a layout whose onFieldChange never reports a change, so its dirty state comes down to whether
 * mDirtyFlags is zero.
 */
public final class PresetPickerBinding extends PickerListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Maps each view ID to its slot in the bindings array; slot 0 is not mapped here and is
        // read directly as bindings[0].
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.presetsRecyclerView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.exportSizePickerView, 4);
        sViewsWithIds.put(R.id.loadingLayout, 5);
    }

    public PresetPickerBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 must exceed the highest slot read below (5), or bindings[5] throws
        // ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PresetPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PickerRecyclerView) bindings[4], (LinearLayoutCompat) bindings[5], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[1]);
        RecyclerView presetsRecyclerView = (RecyclerView) bindings[2];
        // All bits start set; the invalidateAll call at the end of the constructor overwrites this with 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under the R.id.dataBinding key, a separate slot from the plain tag
        // cleared on the line before.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * True while any bit is set; within this class only executeBindings clears them.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // The flag is written under the lock, but requestRebind is called after the lock is released.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Always false, so no field change marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int fieldId, Object variable, int state) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
