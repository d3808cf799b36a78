/*
 * Abstract binding base that keeps a root LinearLayout and a variants picker as final fields
 * supplied by a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.oblemex.PickerRecyclerView;

public abstract class VariantsBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public final LinearLayout rootLayout;
    public final PickerRecyclerView variantsPicker;

    static {
        NONE = 0;
    }

    public VariantsBaseBinding(Object obj, View view, LinearLayout linearLayout, PickerRecyclerView pickerRecyclerView) {
        // No observable local fields are tracked by this binding.
        super(obj, view, 0);
        this.rootLayout = linearLayout;
        this.variantsPicker = pickerRecyclerView;
    }
}
