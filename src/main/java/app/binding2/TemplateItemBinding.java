/*
 * Concrete binding for a template item layout: it maps eight views, passes five to the base class,
 * tags the root and requests a rebind. No variables are bound, so executeBindings only clears the
 * dirty flag, and onFieldChange reports no change.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.logo.maker.studio.R;

public final class TemplateItemBinding extends TemplateItemBaseBinding {

    /**
     * Ids 1 to 7 fill the mapBindings slots, and slot 0 is the ConstraintLayout root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.downloadLayout, 4);
        sViewsWithIds.put(R.id.placeHolderImageView, 5);
        sViewsWithIds.put(R.id.freeTextView, 6);
        sViewsWithIds.put(R.id.lockImageView, 7);
    }

    public TemplateItemBinding(DataBindingComponent component, View view) {
        // 8 slots: the root plus the seven ids above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private TemplateItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are reordered to fit the base constructor: 4 is the download layout, 3 the image,
        // 7 the lock, 5 the placeholder and 1 the root layout.
        super(component, view, (RelativeLayout) bindings[4], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[5], (RelativeLayout) bindings[1]);
        // Views with an id but no field of their own.
        CardView cardView = (CardView) bindings[2];
        TextView freeTextView = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
