/*
 * Base for picker bindings holding a group view, a second view and an optional picker view; each
 * constructor assigns them in its own argument order, and the first leaves pickerView null.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblemex.PickerRecyclerView;

public abstract class PickerBinding extends ViewDataBinding {
    public PickerBinding(Object obj, View view, View view2, View view3) {
        super(obj, view, 0);
        this.pickerGroup = view2;
        this.recyclerView = view3;
    }
    public PickerBinding(Object obj, View view, ViewGroup viewGroup, View view2, View view3) {
        super(obj, view, 0);
        this.pickerGroup = viewGroup;
        this.recyclerView = view2;
        this.pickerView = view3;
    }
    /**
     * Here the order is picker, group, list, unlike the ViewGroup form, where the picker comes
     * last.
     */
    public PickerBinding(Object obj, View view, PickerRecyclerView pickerRecyclerView, Group group, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.pickerView = pickerRecyclerView;
        this.pickerGroup = group;
        this.recyclerView = recyclerView2;
    }

    public final View pickerGroup;
    public final View recyclerView;
    public View pickerView;
}
