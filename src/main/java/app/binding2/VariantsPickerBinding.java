/*
 * Concrete binding for the variants picker layout. It maps two views, passes them to the base
 * class, stores itself on the root and requests a rebind, with no variables to bind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

public final class VariantsPickerBinding extends VariantsBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.variantsPicker, 1);
    }

    public VariantsPickerBinding(DataBindingComponent component, View view) {
        // 2 slots: the LinearLayout root at 0 and the picker at 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private VariantsPickerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (LinearLayout) bindings[0], (PickerRecyclerView) bindings[1]);
        // rootLayout is the same view as slot 0, so this clears the root's mapping tag.
        rootLayout.setTag(null);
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
            // Any non-zero value makes hasPendingBindings true until executeBindings resets it to
            // 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
