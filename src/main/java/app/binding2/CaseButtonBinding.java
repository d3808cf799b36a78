/*
 * Binds the case button bar: mapBindings fills an eight-slot array from the root and the seven IDs
 * in viewIds, and the private constructor passes the frame, text and three buttons to
 * ButtonBarBinding before registering itself on the root. No variables are bound, so the
 * dirty-flag methods only track whether a rebind is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.logo.maker.studio.R;

public final class CaseButtonBinding extends ButtonBarBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Slots 6 and 7, the two guidelines, are mapped but never read by the constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.startBtn, 1);
        sparseIntArray.put(R.id.centreBtn, 2);
        sparseIntArray.put(R.id.endBtn, 3);
        sparseIntArray.put(R.id.caseBtn, 4);
        sparseIntArray.put(R.id.caseBtnText, 5);
        sparseIntArray.put(R.id.guideline, 6);
        sparseIntArray.put(R.id.bottomGuideline, 7);
    }

    public CaseButtonBinding(DataBindingComponent bindingComponent, View view) {
        // Eight is one more than the highest slot, 7; slot 0 is filled from the root itself.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    private CaseButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes start, centre, end: startBtn is slot 1, centreBtn 2, endBtn 3.
        super(bindingComponent, view, (FrameLayout) bindings[4], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3]);
        // Assigned only after super returns, and replaced by 1 in invalidateAll at the end of this
        // constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // Stays true from invalidateAll until the scheduled rebind runs executeBindings.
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
