/*
 * Base binding for a preset view: it keeps the image view, the presets list and the name view as
 * final fields, and the current Preset in the bindable field mPreset. setPreset is left abstract,
 * so storing a preset and scheduling a rebind are up to the concrete subclass. getPreset only
 * returns the stored value.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.design.studio.model.Preset;

public abstract class PresetListBaseBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final RecyclerView presetsRecyclerView;

    public final TextView nameView;

    @Bindable
    public Preset mPreset;

    public PresetListBaseBinding(Object _bindingComponent, View _root,
        AppCompatImageView imageView, RecyclerView presetsRecyclerView, TextView nameView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.presetsRecyclerView = presetsRecyclerView;
        this.nameView = nameView;
    }

    public abstract void setPreset(@Nullable Preset preset);

    public Preset getPreset() {
        return mPreset;
    }
}
