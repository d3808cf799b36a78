/*
 * Binding for a layout with two picker lists split by a divider. It binds no data, so each rebind
 * only clears the dirty flag. The constructor locates the views, hands them to the card base class
 * and schedules an initial pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

public final class PickerBinding4 extends AbstractCardBinding {

    /**
     * Slots 1 to 3 are found by id; slot 0 is the tagged root.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.framePickerView, 1);
        VIEW_IDS.put(R.id.dividerView, 2);
        VIEW_IDS.put(R.id.platformPickerView, 3);
    }

    public PickerBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private PickerBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of id order: the root becomes containerView, the divider
        // contentView, the frame picker labelView and the platform picker pickerView. A view at
        // slot 1 or 3 that is not a PickerRecyclerView fails the cast.
        super(bindingComponent, root, ((ConstraintLayout) bindings[0]), ((View) bindings[2]), ((PickerRecyclerView) bindings[1]), ((PickerRecyclerView) bindings[3]));
        this.containerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
        
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
