/*
 * Binds one preset item: the card, an image view and a label are taken from slots 3, 1 and 2 of
 * the mapped array and handed to AbstractCardBinding. invalidateAll sets dirty bit 0x2 and
 * schedules a rebind. executeBindings casts the inherited pickerView value to Preset, reads its
 * name, and uses that one name both as the image source for loadImage and as the label text.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.logo.maker.studio.R;

import textbinding.TextBindingAdapter;
import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PresetImageItemBinding extends AbstractCardBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The other bound views have no id entry here; mapBindings still places them at slots 0, 1
        // and 2.
        sViewsWithIds.put(R.id.imageCardView, 3);
    }

    public PresetImageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PresetImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.contentView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so bits set while this pass runs
            // trigger a further pass.
            mDirtyFlags = 0;
        }
            java.lang.String pickerViewName = null;
            // A null pickerView passes the cast and leaves the name null.
            com.design.studio.model.Preset pickerView = (com.design.studio.model.Preset) (Object) this.pickerView;

        // Mask 0x3 accepts either bit 0x1 or the invalidate bit 0x2; with a null item, both views
        // still receive a null name.
        if ((dirtyFlags & 0x3L) != 0) {

                if (pickerView != null) {
                    // read pickerView.name
                    pickerViewName = pickerView.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage((AppCompatImageView) this.contentView, pickerViewName);
            TextViewBindingAdapter.setText((TextView) this.labelView, pickerViewName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pickerView
        flag 1 (0x2L): null
    flag mapping end*/
}
