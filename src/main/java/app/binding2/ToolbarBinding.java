/*
 * Abstract binding that exposes a toolbar from a stock-frame layout. inflate delegates to
 * DataBindingUtil, which returns the concrete subclass for that layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final Toolbar toolbar;

    public ToolbarBinding(Object bindingComponent, View view, Toolbar toolbar) {
        super(bindingComponent, view, 0);
        this.toolbar = (Toolbar) toolbar;
    }

    /** Inflates activity_stock_frame and returns its binding. */
    public static ToolbarBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root comes back unattached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_stock_frame, null, false);
    }
}
