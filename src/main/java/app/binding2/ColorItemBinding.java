/*
 * Binding for a colour item whose root card is slot 0. The placeholder (slot 1) and the swatch
 * (slot 2) are found by id. The constructor passes these three views to ColorItemBase, tags the
 * root with this binding and calls invalidateAll. Because nothing is bound, executeBindings only
 * resets the dirty flag from 1 to 0.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.logo.maker.studio.R;

public final class ColorItemBinding extends ColorItemBase {

    /**
     * Assigns the ids of views that have no binding expression to fixed slots 1 and 2 so that
     * mapBindings can place them.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        idMap.put(R.id.placeHolder, 1);
        idMap.put(R.id.colorView, 2);
    }

    public ColorItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, idMap));
    }

    private ColorItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes the image before the placeholder, so the slots are read as 0 for the
        // card, 2 for colorView and 1 for placeHolder.
        super(bindingComponent, view, (CardView) bindings[0], (AppCompatImageView) bindings[2], (View) bindings[1]);
        dirtyFlags = -1L;
        cardView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // Replaces the -1 set above with 1 and schedules a rebind, so hasPendingBindings stays
        // true until executeBindings runs.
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
