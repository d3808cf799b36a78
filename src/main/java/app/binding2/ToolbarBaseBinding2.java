/*
 * Abstract data-binding base that holds one final Toolbar, with a static helper that inflates
 * activity_preset_backgrounds and returns its binding as this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final Toolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ToolbarBaseBinding2(Object _bindingComponent, View _root, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }

    /** Inflates activity_preset_backgrounds and returns its binding. */
    public static ToolbarBaseBinding2 inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the inflated hierarchy is unattached, so the
        // caller must add it to a parent or window.
        return DataBindingUtil.inflate(inflater, R.layout.activity_preset_backgrounds, null, false);
    }
}
