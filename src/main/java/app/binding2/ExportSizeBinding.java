/*
 * Shows one ExportSize on a card: setExportSize stores the size and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and each schedules a rebind. executeBindings swaps the flags out
 * under the lock, reads the complete name and the ratio from the size, and applies the ratio to
 * the card and the name to the text view. A null size leaves both values null, and null is still
 * passed to both adapters.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.studio.model.ExportSize;
import com.google.android.material.card.MaterialCardView;
import com.logo.maker.studio.R;

import textbinding.TextBindingAdapter;
import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ExportSizeBinding extends ExportSizeBaseBinding {

    /**
     * Only the background view gets an id entry; mapBindings still places the root, the card and
     * the name view in slots 0, 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundView, 3);
    }

    public ExportSizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ExportSizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialCardView) bindings[1]
            , (TextView) bindings[2]
            );
        this.cardView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setExportSize(@Nullable ExportSize ExportSize) {
        this.mExportSize = ExportSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then clearing under the lock means a setter that runs during the pass
            // sets a fresh bit and triggers another pass, so its update is not lost.
            mDirtyFlags = 0;
        }
            java.lang.String exportSizeCompleteName = null;
            com.design.studio.model.ExportSize exportSize = mExportSize;
            java.lang.String exportSizeRatio = null;

        // Mask 0x3 fires on a new size (0x1) or a full invalidate (0x2). Example: just after
        // construction the flags are 0x2, so both views are updated even before any size is set.
        if ((dirtyFlags & 0x3L) != 0) {


                if (exportSize != null) {
                    // read exportSize.completeName
                    exportSizeCompleteName = exportSize.getCompleteName();
                    // read exportSize.ratio
                    exportSizeRatio = exportSize.getRatio();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setRatio(this.cardView, exportSizeRatio);
            TextViewBindingAdapter.setText(this.nameView, exportSizeCompleteName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exportSize
        flag 1 (0x2L): null
    flag mapping end*/
}
