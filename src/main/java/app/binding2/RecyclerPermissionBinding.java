/*
 * Binding for a layout with a list area and a permission prompt. It binds no data, and each
 * executeBindings only clears the dirty flag. Of the seven slots, only the root and one text view
 * reach the base class.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.logo.maker.studio.R;

public final class RecyclerPermissionBinding extends AbstractTextBinding {

    /**
     * Six ids map to slots 1 to 6; the root takes slot 0.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.recyclerViewContainer, 1);
        VIEW_IDS.put(R.id.seeAllBtn, 2);
        VIEW_IDS.put(R.id.recyclerView, 3);
        VIEW_IDS.put(R.id.permissionPromptLayout, 4);
        VIEW_IDS.put(R.id.textView3, 5);
        VIEW_IDS.put(R.id.grantPermissionButton, 6);
    }

    public RecyclerPermissionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private RecyclerPermissionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root becomes rootLayout and the textView3 view becomes titleView. The container,
        // list, prompt and buttons are located but not kept.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x1 so the first pass runs, and hasPendingBindings stays true until then.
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
