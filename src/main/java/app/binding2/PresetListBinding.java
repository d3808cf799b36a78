/*
 * Shows one Preset: setPreset stores it, sets dirty bit 0x1, notifies property listeners and
 * schedules a rebind, while invalidateAll sets bit 0x2. executeBindings reads the preset's name
 * and passes it both to loadImage for the image view and to the name view as text. The recycler
 * view is only exposed and gets nothing bound here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.design.studio.model.Preset;
import com.logo.maker.studio.R;

import textbinding.TextBindingAdapter;
import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PresetListBinding extends PresetListBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view needs an id entry; the root, the image view and the name view
        // fill slots 0, 1 and 2.
        sViewsWithIds.put(R.id.presetsRecyclerView, 3);
    }

    public PresetListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PresetListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.imageView.setTag(null);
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
    public final void setPreset(@Nullable Preset Preset) {
        this.mPreset = Preset;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            // Taking the flags and zeroing them in one locked step keeps a concurrent setPreset
            // from being lost, because its bit starts a new pass.
            mDirtyFlags = 0;
        }
            java.lang.String presetName = null;
            com.design.studio.model.Preset preset = mPreset;

        // Either a new preset (0x1) or a full invalidate (0x2) updates both views. Example:
        // setPreset(null) leaves the flags at 0x1, presetName stays null, and null goes to both
        // loadImage and setText.
        if ((dirtyFlags & 0x3L) != 0) {

                if (preset != null) {
                    // read preset.name
                    presetName = preset.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.imageView, presetName);
            TextViewBindingAdapter.setText(this.nameView, presetName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): preset
        flag 1 (0x2L): null
    flag mapping end*/
}
