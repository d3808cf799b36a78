/*
 * Concrete binding for the photo grid layout. The public constructor maps the view tree into a
 * five-slot array, and the private one hands three of those views to the base class, tags the root
 * and marks the binding dirty. No variables are bound, so the dirty flag only records that a
 * rebind was requested until executeBindings clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.logo.maker.studio.R;

public final class PhotoGridBinding extends PhotoGridBaseBinding {

    /**
     * Maps view ids to slots in the mapBindings array; slot 0 holds the root frame, so these ids
     * start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding counts as pending before its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.photosRecyclerView, 1);
        sViewsWithIds.put(R.id.loadingLayout, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.loadingMessageTv, 4);
    }

    public PhotoGridBinding(DataBindingComponent component, View view) {
        // 5 is the array size: the root plus the four ids listed above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private PhotoGridBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order differs from argument order: slot 2 is the loading layout and slot 1 the
        // RecyclerView.
        super(component, view, (FrameLayout) bindings[0], (LinearLayout) bindings[2], (RecyclerView) bindings[1]);
        // Views with an id but no field of their own.
        TextView loadingMessageTv = (TextView) bindings[4];
        ProgressBar progressBar = (ProgressBar) bindings[3];
        // Clears the root's mapping tag; the binding itself is then stored under the dataBinding
        // key.
        rootFrame.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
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
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
