package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;

import com.logo.maker.studio.R;
import com.vashisthg.startpointseekbar.StartPointSeekBar;

/**
 * Binding with no bound values; the root comes from index 0 and the x and y seek bars from indices
 * 2 and 4.
 */
public final class SeekBarPairBinding extends DualSeekBarBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set, so k0 reports a pending pass until i0 runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.ResourceIds.xTextView, 1);
        viewIdMap.put(R.ResourceIds.xSeekbarView, 2);
        viewIdMap.put(R.ResourceIds.yTextView, 3);
        viewIdMap.put(R.ResourceIds.ySeekbarView, 4);
    }

    public SeekBarPairBinding(c_2 bindingComponent, View view) {
        // 5 is the largest index in viewIdMap plus one, so index 4 can be read.
        this(bindingComponent, view, ViewDataBinding.o0(bindingComponent, view, 5, null, viewIdMap));
    }

    private SeekBarPairBinding(c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (StartPointSeekBar) bindings[2], (StartPointSeekBar) bindings[4]);
        this.rootLayout.setTag(null);
        view.setTag(R.ResourceIds.dataBinding, this);
        m0();
    }

    @Override
    public void i0() {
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
