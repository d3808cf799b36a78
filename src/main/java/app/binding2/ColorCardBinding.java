/*
 * Binding for a card that holds a color view and a placeholder view. It binds no variables, so its
 * dirty flags only track whether a rebind pass is still pending. The static map gives each view id
 * a fixed slot in the array that mapBindings fills.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.logo.maker.studio.R;

public final class ColorCardBinding extends PickerBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.placeHolder, 1);
        viewIdMap.put(R.id.colorView, 2);
    }

    public ColorCardBinding(DataBindingComponent bindingComponent, View view) {
        // Array size 3 is root slot 0 plus the two mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private ColorCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 (colorView) goes in the image-view parameter and slot 1 (placeHolder) in the
        // plain-view parameter.
        super(bindingComponent, view, (CardView) bindings[0], (AppCompatImageView) bindings[2], (View) bindings[1]);
        ((CardView) this.pickerGroup).setTag(null);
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
