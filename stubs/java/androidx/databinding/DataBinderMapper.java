// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served by any registry).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id and its bound root view(s) to a new binding. Each module with data-binding
 * layouts has one (the app's is com.design.studio.DataBinderMapperImpl); DataBindingUtil asks it.
 */
public abstract class DataBinderMapper {

    /** A binding for a layout with one root view, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** A binding for a layout with several root views (merge), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id that a root tag "layout/name_0" names, or 0 when this mapper does not know it. */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** The name of a BR id, or null when this mapper does not know it. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** Mappers of the modules this one depends on; they are asked for layouts this one does not own. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
