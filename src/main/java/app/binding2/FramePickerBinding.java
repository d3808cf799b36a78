/*
 * Binds the frame picker screen: the three-slot array from mapBindings holds the root, the picker
 * list and the create-preset button, which go to the ViewGroup constructor of PickerBinding.
 * Construction then clears the root's tag, registers the binding on the view and schedules a
 * rebind that only clears dirtyFlags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

public final class FramePickerBinding extends PickerBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.framePickerView, 1);
        viewIds.put(R.id.createPresetFab, 2);
    }

    public FramePickerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private FramePickerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the base constructor, not the slots: pickerGroup gets the root,
        // the base field recyclerView gets the button from slot 2, and pickerView gets the list
        // from slot 1.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (ExtendedFloatingActionButton) bindings[2], (PickerRecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        // pickerGroup is bindings[0], so this clears the root's tag.
        this.pickerGroup.setTag(null);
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets bit 1 and then calls requestRebind.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
