/*
 * Base binding for a screen with a toolbar and a wrapped content binding; inflate builds one from
 * a layout resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarHostBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final RootBindingWrapper contentView;
    public final Toolbar toolbar;
    public ToolbarHostBinding(Object obj, View view, RootBindingWrapper rootBindingWrapper, Toolbar toolbar2) {
        super(obj, view, DEFAULT_ID);
        this.contentView = rootBindingWrapper;
        this.toolbar = toolbar2;
    }

    /** Inflates activity_edit_text and returns its binding. */
    public static ToolbarHostBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the inflated view is returned
        // detached and the caller must add it, for example with setContentView.
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_text, null, false);
    }
}
