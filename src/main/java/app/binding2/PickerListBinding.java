/*
 * Abstract binding base for fragment_templates. It keeps the export-size picker, the loading
 * layout, the list RecyclerView and the swipe-refresh layout as final fields filled by a subclass,
 * and inflates the layout through DataBindingUtil.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblemex.PickerRecyclerView;

public abstract class PickerListBinding extends ViewDataBinding {
    public static final int NONE;
    public final PickerRecyclerView exportSizePickerView;
    public final LinearLayoutCompat loadingLayout;
    public final RecyclerView listRecyclerView;
    public final SwipeRefreshLayout refreshLayout;

    static {
        NONE = 0;
    }

    /**
     * The four views arrive in the order picker, loading layout, list, refresh layout, and each
     * goes to the field in the same position.
     */
    public PickerListBinding(Object obj, View view, PickerRecyclerView pickerRecyclerView, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        // No observable local fields are tracked by this binding.
        super(obj, view, 0);
        this.exportSizePickerView = pickerRecyclerView;
        this.loadingLayout = linearLayoutCompat;
        this.listRecyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    /** Inflates fragment_templates into parent (attached when attachToParent) and returns its binding. */
    public static PickerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a null parent and false the root comes back detached and without parent layout
        // params; with true it is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_templates, parent, attachToParent);
    }
}
