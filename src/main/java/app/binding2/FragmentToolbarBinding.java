/*
 * Binding for a coordinator layout with a toolbar, a fragment container, a barrier and a banner ad
 * container; only the toolbar reaches the superclass. The constructor tags the root view with this
 * binding and calls invalidateAll to schedule the first pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.logo.maker.studio.R;

public final class FragmentToolbarBinding extends ToolbarBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.fragment_container_view, 2);
        viewIdMap.put(R.id.bottomBarrier, 3);
        viewIdMap.put(R.id.bannerAdContainerView, 4);
    }

    public FragmentToolbarBinding(DataBindingComponent bindingComponent, View view) {
        // Size 5 holds the root in slot 0 and the four mapped ids in slots 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private FragmentToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Toolbar) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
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
            // Sets a single bit before requestRebind; executeBindings later clears it without touching any view.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
