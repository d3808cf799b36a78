/*
 * Binding for a ConstraintLayout of three text buttons and two guidelines, all located by id into
 * slots 1 to 5, with the root in slot 0. The constructor passes the buttons to TextButtonsBase,
 * clears the root's tag, tags the view with this binding and calls invalidateAll. With nothing to
 * bind, executeBindings just resets the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.logo.maker.studio.R;

public final class TextButtonsBinding extends TextButtonsBase {

    public static final SparseIntArray idMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        idMap.put(R.id.fitCenterBtn, 1);
        idMap.put(R.id.fitXYBtn, 2);
        idMap.put(R.id.centerCropBtn, 3);
        idMap.put(R.id.guideline, 4);
        idMap.put(R.id.bottomGuideline, 5);
    }

    public TextButtonsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, idMap));
    }

    private TextButtonsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parameter order is centre crop, fit centre, fit XY, so the slots are read as 3, 1, 2
        // to match the idMap entries.
        super(bindingComponent, view, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        // The guidelines are read into locals only and are not kept as fields.
        Guideline bottomGuideline = (Guideline) bindings[5];
        Guideline guideline = (Guideline) bindings[4];
        // This -1 is replaced by 1 in invalidateAll below.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int index) {
        return false;
    }
}
