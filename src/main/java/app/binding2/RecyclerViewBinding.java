/*
 * Binding for a layout whose ConstraintLayout root (slot 0) holds a RecyclerView (slot 1, found by
 * id); both are handed to RecyclerLayoutBinding. No variables are bound, so the dirty flag only
 * records whether invalidateAll ran since the last executeBindings. The constructor sets it to -1,
 * invalidateAll sets it to 1, and executeBindings returns it to 0.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.logo.maker.studio.R;

public final class RecyclerViewBinding extends RecyclerLayoutBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Puts the RecyclerView, which has no binding expression, in slot 1 so mapBindings can
        // find it by id.
        viewIdMap.put(R.id.recyclerView, 1);
    }

    public RecyclerViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdMap));
    }

    private RecyclerViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1]);
        dirtyFlags = -1L;
        // Clears the root's plain tag; the R.id.dataBinding keyed tag set below then points the
        // view back at this binding.
        rootLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int index) {
        return false;
    }
}
