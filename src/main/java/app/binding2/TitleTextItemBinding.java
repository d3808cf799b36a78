/*
 * Maps a one-row layout into a two-slot array, with the LinearLayout root in slot 0 and the title
 * text view in slot 1, and passes both to TitleTextBaseBinding. The constructor then clears the
 * root's tag and registers this binding on the root view. One long guarded by the object's lock
 * tracks pending work: invalidateAll sets it to 1, and executeBindings clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.logo.maker.studio.R;

/**
 * Binds a single title row; onFieldChange is always false, so only invalidateAll marks it dirty.
 */
public final class TitleTextItemBinding extends TitleTextBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleTextView, 1);
    }

    public TitleTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are two slots, the root plus the one ID in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TitleTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (AppCompatTextView) bindings[1]);
        // -1 marks every bit dirty, but invalidateAll at the end of the constructor overwrites it
        // with 1.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * True until executeBindings resets mDirtyFlags to zero.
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
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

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
