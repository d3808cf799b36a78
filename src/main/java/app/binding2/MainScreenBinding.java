/*
 * Maps a main-screen layout with an app bar, toolbar, tabs and list into a five-slot array, then
 * hands only the toolbar to ToolbarBaseBinding2. The sViewsWithIds table assigns each ID its slot,
 * and the CoordinatorLayout root sits in slot 0. Pending state is one long guarded by the object's
 * lock: invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0 without
 * binding any value, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.logo.maker.studio.R;

/**
 * Binds the main screen; only the toolbar is kept, and onFieldChange never marks the binding dirty.
 */
public final class MainScreenBinding extends ToolbarBaseBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root plus the four IDs in sViewsWithIds; the null argument passes
        // no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[2]);
        // Because these slots are cast here, a layout whose view at one of these IDs has another
        // type throws ClassCastException during construction.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        RecyclerView recyclerView = (RecyclerView) bindings[4];
        TabLayout tabs = (TabLayout) bindings[3];
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * True while mDirtyFlags is nonzero; read under the same lock that invalidateAll and executeBindings use.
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
        // The flag is written under the lock, then requestRebind runs without holding it.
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
