/*
 * Maps a four-view item layout into a five-slot array and passes four of those views to its parent
 * binding; slot 0, the ConstraintLayout root, only has its tag cleared. The static sViewsWithIds
 * table fixes each ID's slot, and the constructor casts each slot to its view type. Pending state
 * is one long guarded by the object's lock: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.logo.maker.studio.R;

/**
 * Binds a layout without observed fields; onFieldChange is always false, so only invalidateAll sets mDirtyFlags.
 */
public final class LockedImageItemBinding extends AbstractCardBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.downloadLayout, 3);
        sViewsWithIds.put(R.id.lockImageView, 4);
    }

    public LockedImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LockedImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run download layout (slot 3), image view (2), lock image (4) and root
        // layout (1); reordering them changes which view each parent field receives.
        super(bindingComponent, root, (RelativeLayout) bindings[3], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4], (RelativeLayout) bindings[1]);
        // -1 sets all 64 bits, but the invalidateAll call below replaces it with 1 at once.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Marks the binding dirty under the lock, then calls requestRebind outside it.
     */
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
