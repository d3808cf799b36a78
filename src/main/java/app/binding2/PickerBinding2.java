package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;

import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

public final class PickerBinding2 extends BaseLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.ResourceIds.bottomDividerView, 1);
        viewIdMap.put(R.ResourceIds.pickerRecyclerView, 2);
    }

    public PickerBinding2(c_2 bindingComponent, View view) {
        // 3 covers the two mapped indices plus the ConstraintLayout root at index 0.
        this(bindingComponent, view, ViewDataBinding.o0(bindingComponent, view, 3, null, viewIdMap));
    }

    private PickerBinding2(c_2 bindingComponent, View view, Object[] bindings) {
        // The divider view comes before the picker, following indices 1 and 2 in viewIdMap.
        super(bindingComponent, view, (View) bindings[1], (PickerRecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.ResourceIds.dataBinding, this);
        m0();
    }

    @Override
    public void i0() {
        // Nothing is bound here, so a pass only clears the flags and k0 then returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean k0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void m0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        r0();
    }

    @Override
    public boolean p0(Object obj, int i, int i2) {
        return false;
    }
}
