/*
 * Binding for a stock-frame item card. It locates its image, lock, placeholder and download views
 * and hands them to the base class, but binds no data. invalidateAll sets bit 0x2, and
 * executeBindings just clears the flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.design.studio.ui.content.frame.model.entity.StockFrame;
import com.logo.maker.studio.R;

public final class StockFrameItemBinding extends StockFrameBinding {

    /**
     * Seven ids fill slots 1 to 7 of an eight-slot array; slot 0 is the tagged root.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.cardView, 1);
        VIEW_IDS.put(R.id.boardImageView, 2);
        VIEW_IDS.put(R.id.imageView, 3);
        VIEW_IDS.put(R.id.downloadLayout, 4);
        VIEW_IDS.put(R.id.placeHolderImageView, 5);
        VIEW_IDS.put(R.id.freeTextView, 6);
        VIEW_IDS.put(R.id.lockImageView, 7);
    }

    public StockFrameItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private StockFrameItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base class out of id order: slot 2 is the board image, then 1 the card,
        // 4 the download layout, 3 the image, 7 the lock and 5 the placeholder. freeTextView in
        // slot 6 is located but not kept.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[2]
            , (CardView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
        
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    public final void setStockFrame(StockFrame StockFrame) {
        // Only stores the frame; no dirty bit or rebind follows, since executeBindings applies
        // nothing to the views.
        this.stockFrame = StockFrame;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply. Clearing the flags makes hasPendingBindings return false until invalidateAll runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
