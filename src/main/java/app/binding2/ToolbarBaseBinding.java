/*
 * Base binding that exposes a single toolbar, assigned once in the constructor;
 * MainContainerBinding in this package extends it. The static inflate method inflates its layout
 * without a parent, so the caller must attach the returned root view itself.
 */
package app.binding2;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final Toolbar toolbar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ToolbarBaseBinding(Object _bindingComponent, View _root,
        Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }

    /** Inflates activity_stock_background and returns its binding. */
    public static ToolbarBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_stock_background, null, false);
    }
}
