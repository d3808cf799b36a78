/*
 * Binding for a screen shell made of a toolbar, a banner container and a fragment container. Only
 * the toolbar is kept, and with no data to bind, each executeBindings just clears the flag set by
 * invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.logo.maker.studio.R;

public final class ToolbarContainerBinding extends ToolbarBinding2 {

    /**
     * Three ids take slots 1 to 3; the CoordinatorLayout root fills slot 0.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.bannerAdContainerView, 2);
        VIEW_IDS.put(R.id.fragment_container_view, 3);
    }

    public ToolbarContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ToolbarContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar from slot 1 is the one view handed to the base class.
        super(bindingComponent, root
            , (Toolbar) bindings[1]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding as pending so the first scheduled pass runs.
        invalidateAll();
        
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        // Clearing under the lock pairs with the locked write in invalidateAll, so
        // hasPendingBindings sees a consistent value.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
