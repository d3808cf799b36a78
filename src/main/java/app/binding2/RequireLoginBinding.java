/*
 * Binding for a layout made of several top-level views, given as an array of roots. Views are
 * mapped across all roots, the first root serves as the binding's root, and each root is tagged
 * with this binding. No data is bound, so executeBindings only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.logo.maker.studio.R;

public final class RequireLoginBinding extends ButtonLayoutBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.textView3, 1);
        VIEW_IDS.put(R.id.requireLoginButton, 2);
    }

    public RequireLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // The static helper runs before the private constructor, because the slot array must exist
        // before super can take views from it.
        this(bindingComponent, roots, bindViews(bindingComponent, roots));
    }

    private static Object[] bindViews(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        return ViewDataBinding.mapBindings(bindingComponent, roots, 3, null, VIEW_IDS);
    }

    private RequireLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 2, the login button, and slot 0, the LinearLayout, go to the base class; the text
        // view in slot 1 is not kept.
        super(bindingComponent, roots[0]
            , (AppCompatButton) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.requireLoginLayout.setTag(null);
        // Tagging each root lets a lookup from any of them reach this one binding.
        for (View root : roots) {
            root.setTag(R.id.dataBinding, this);
        }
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
