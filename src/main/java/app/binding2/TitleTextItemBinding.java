package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;

import com.logo.maker.studio.R;

/**
 * Binds a single title row; p0 is always false, so only m0 marks it dirty.
 */
public final class TitleTextItemBinding extends TitleTextBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleTextView, 1);
    }

    public TitleTextItemBinding(c_2 bindingComponent, View root) {
        // The count 2 covers slots 0 and 1, the only ones read below.
        this(bindingComponent, root, ViewDataBinding.o0(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TitleTextItemBinding(c_2 bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to LinearLayout and becomes the container, whose plain tag is cleared
        // next.
        super(bindingComponent, root, (LinearLayout) bindings[0], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m0();
    }

    /**
     * True until i0 resets mDirtyFlags to zero.
     */
    @Override
    public final boolean k0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void m0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        r0();
    }

    @Override
    public final boolean p0(Object variable, int fieldId, int state) {
        return false;
    }

    @Override
    public final void i0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
