/*
 * Binding for a constraint layout with two labelled seek bars, one for x and one for y. Four ids
 * map to slots 1 to 4 and the root takes slot 0; the root and the two seek bars are passed to the
 * superclass. No variables are bound, so the rebind pass just clears the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.logo.maker.studio.R;
import com.vashisthg.startpointseekbar.StartPointSeekBar;

public final class SeekBarPairBinding extends DualSeekBarBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports a pending pass until executeBindings runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.xTextView, 1);
        viewIdMap.put(R.id.xSeekbarView, 2);
        viewIdMap.put(R.id.yTextView, 3);
        viewIdMap.put(R.id.ySeekbarView, 4);
    }

    public SeekBarPairBinding(DataBindingComponent bindingComponent, View view) {
        // Size 5 is root slot 0 plus the four mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private SeekBarPairBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is xSeekbarView and slot 4 is ySeekbarView, so they come in that order after the
        // root.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (StartPointSeekBar) bindings[2], (StartPointSeekBar) bindings[4]);
        this.rootLayout.setTag(null);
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
            // Leaves one bit set, so the pass that requestRebind schedules counts as pending until
            // executeBindings zeroes it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
