/*
 * Maps a layout of five button views into a six-slot array and hands them to the parent binding's
 * constructor. The static sViewsWithIds table gives each view ID its slot. Slot 0, which is not in
 * the table, holds the ConstraintLayout root. Pending work is one long guarded by the object's
 * lock: invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings tests it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.logo.maker.studio.R;

/**
 * Binds a layout of image source buttons; onFieldChange is always false, so only invalidateAll marks it dirty.
 */
public final class ImageSourceSheetBinding extends PlanCardsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.removeImageButton, 1);
        sViewsWithIds.put(R.id.cameraButton, 2);
        sViewsWithIds.put(R.id.galleryButton, 3);
        sViewsWithIds.put(R.id.stockButton, 4);
        sViewsWithIds.put(R.id.searchButton, 5);
    }

    public ImageSourceSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ImageSourceSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds, so slots 2, 0, 3, 1, 5, 4 give the parent the camera, root,
        // gallery, remove, search and stock views in that order; a slot holding another view type
        // throws ClassCastException.
        super(bindingComponent, root, (CardView) bindings[2], (ConstraintLayout) bindings[0], (CardView) bindings[3], (CardView) bindings[1], (CardView) bindings[5], (CardView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.cardContainer.setTag(null);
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

    @Override
    public final void invalidateAll() {
        // The flag is set under the lock, and requestRebind runs after the lock is released.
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
