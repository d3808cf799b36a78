/*
 * Exposes the color picker and the picker list of one layout as final fields, which the concrete
 * binding subclass fills in through the constructor. The static inflate method delegates to
 * DataBindingUtil, which picks the implementation for the layout and returns it typed as this base
 * class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.kit.colorpicker.CompatColorPicker;
import com.oblemex.PickerRecyclerView;

public abstract class ColorPickerBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final CompatColorPicker colorPickerView;
    @NonNull
    public final PickerRecyclerView pickerRecyclerView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ColorPickerBaseBinding(Object _bindingComponent, View _root,
        CompatColorPicker colorPicker, PickerRecyclerView pickerRecyclerView) {
        // Passing 0 registers no observable local fields, so this binding has nothing that can
        // trigger field change callbacks.
        super(_bindingComponent, _root, 0);
        this.colorPickerView = colorPicker;
        this.pickerRecyclerView = pickerRecyclerView;
    }

    /** Inflates fragment_controls into parent (attached when attachToParent) and returns its binding. */
    public static ColorPickerBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_controls, parent, attachToParent);
    }
}
