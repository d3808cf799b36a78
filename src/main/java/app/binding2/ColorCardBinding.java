package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;

import com.logo.maker.studio.R;

public final class ColorCardBinding extends PickerBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.ResourceIds.placeHolder, 1);
        viewIdMap.put(R.ResourceIds.colorView, 2);
    }

    public ColorCardBinding(c_2 bindingComponent, View view) {
        // 3 is the largest mapped index, 2, plus one.
        this(bindingComponent, view, ViewDataBinding.o0(bindingComponent, view, 3, null, viewIdMap));
    }

    private ColorCardBinding(c_2 bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base signature, not index order: the card at 0, the colorView image
        // at 2, then the placeHolder view at 1.
        super(bindingComponent, view, (CardView) bindings[0], (AppCompatImageView) bindings[2], (View) bindings[1]);
        ((CardView) this.pickerGroup).setTag(null);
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
