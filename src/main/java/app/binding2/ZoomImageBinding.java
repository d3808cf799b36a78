/*
 * Binds an image card with a zoom control: an eleven-slot array from mapBindings supplies the
 * card, layout and text view to CardLayoutBinding. Construction clears the tags of the root, card,
 * layout and image views. executeBindings rebinds the card with a null value whenever bit 1 or 2
 * of dirtyFlags is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.logo.maker.studio.R;
import adapters.BindingAdapters;

public final class ZoomImageBinding extends CardLayoutBinding {
    /**
     * IDs fill slots 5 to 10; slots 0 to 4, the root, card, image, text view and layout, are
     * filled from view tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.placeholder, 5);
        viewIds.put(R.id.downloadImageView, 6);
        viewIds.put(R.id.progressBar, 7);
        viewIds.put(R.id.zoomButtonLayout, 8);
        viewIds.put(R.id.zoomImageView, 9);
        viewIds.put(R.id.rippleView, 10);
    }

    public ZoomImageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIds));
    }

    private ZoomImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CardView) bindings[1], (RelativeLayout) bindings[4], (AppCompatTextView) bindings[3]);
        // Stays -1 only until invalidateAll sets it to 2 at the end of the constructor.
        this.dirtyFlags = -1;
        ((CardView) bindings[1]).setTag(null);
        ((RelativeLayout) bindings[4]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((AppCompatImageView) bindings[2]).setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            long dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
            long changed = 3 & dirty;
            // Adds bit 4 when bit 1 or 2 is set; for example dirty 2 gives changed 2 and flags 6,
            // and 6 & 3 = 2 passes the check below, while bit 4 itself never affects that check.
            flags = changed != 0 ? dirty | 4 : dirty;
        }
        // Entered on the first executeBindings after construction, since invalidateAll sets bit 2.
        if ((flags & 3) != 0) {
            // The same null argument is passed on every rebind, so the call does not depend on
            // which bit was set.
            BindingAdapters.bindCardView(this.cardView, null);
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
        // Uses bit 2 rather than 1, so the (flags & 3) check in executeBindings passes.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
