package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;

import com.logo.maker.studio.R;

public final class ImageShowBinding extends ImageBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set, so k0 reports true until the first i0; m0 then narrows it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.ResourceIds.image_show_view, 1);
    }

    public ImageShowBinding(c_2 bindingComponent, View view) {
        // 2 is the one mapped index plus one, giving index 0 for the root layout and index 1 for
        // the image.
        this(bindingComponent, view, ViewDataBinding.o0(bindingComponent, view, 2, null, viewIdMap));
    }

    private ImageShowBinding(c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1]);
        this.layout.setTag(null);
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
