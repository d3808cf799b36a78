/*
 * Binding for a constraint layout that holds a picker recycler view and a bottom divider. The
 * constructor maps both by id, hands them to the superclass, tags the root with this binding and
 * schedules a first pass via invalidateAll. The flag moves from -1 to 1 there and to 0 once
 * executeBindings runs.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

public final class PickerBinding2 extends BaseLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.bottomDividerView, 1);
        viewIdMap.put(R.id.pickerRecyclerView, 2);
    }

    public PickerBinding2(DataBindingComponent bindingComponent, View view) {
        // Size 3 covers root slot 0, divider slot 1 and picker slot 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private PickerBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (View) bindings[1], (PickerRecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here, so a pass only clears the flags and hasPendingBindings then returns false.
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
