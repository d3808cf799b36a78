package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.kit.colorpicker.CompatColorPicker;
import com.oblemex.PickerRecyclerView;

/**
 * Base exposing the color picker and its picker list. Nothing is bound, so both LOCAL_FIELD_COUNT
 * and the observed-field count are 0.
 */
public abstract class ColorPickerBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final CompatColorPicker colorPicker;
    @NonNull
    public final PickerRecyclerView pickerRecyclerView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ColorPickerBaseBinding(Object _bindingComponent, View _root,
        CompatColorPicker colorPicker, PickerRecyclerView pickerRecyclerView) {
        super(_bindingComponent, _root, 0);
        this.colorPicker = colorPicker;
        this.pickerRecyclerView = pickerRecyclerView;
    }
}
