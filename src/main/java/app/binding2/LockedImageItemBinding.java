package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;

import com.logo.maker.studio.R;

/**
 * Binds a layout without observed fields; p0 is always false, so only m0 sets mDirtyFlags.
 */
public final class LockedImageItemBinding extends AbstractCardBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.downloadLayout, 3);
        sViewsWithIds.put(R.id.lockImageView, 4);
    }

    public LockedImageItemBinding(c_2 bindingComponent, View root) {
        // The count 5 covers slots 0 to 4, the highest one read below being bindings[4].
        this(bindingComponent, root, ViewDataBinding.o0(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LockedImageItemBinding(c_2 bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order; each cast must match the view mapped to that slot
        // above, e.g. slot 3 is downloadLayout.
        super(bindingComponent, root, (RelativeLayout) bindings[3], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4], (RelativeLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        m0();
    }

    @Override
    public final boolean k0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Marks the binding dirty under the lock, then calls r0 outside it.
     */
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
