/*
 * Abstract data-binding base for a tool panel that holds a picker, a frame layout, a joystick
 * view, a seek bar and a tools layout, plus a static inflate helper. The helper inflates the
 * fragment_text_shadow layout through DataBindingUtil and returns the resulting binding as this
 * type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.design.studio.view.JoystickView;
import com.oblemex.PickerRecyclerView;

public abstract class ToolPanelBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final JoystickView joystickView;
    public final FrameLayout panelLayout;
    public final PickerRecyclerView pickerView;
    public final AppCompatSeekBar radiusSeekBar;
    public final LinearLayoutCompat toolsLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public ToolPanelBaseBinding(Object _bindingComponent, View _root, PickerRecyclerView pickerView, FrameLayout panelLayout, JoystickView joystickView, AppCompatSeekBar speedSeekBar, LinearLayoutCompat toolsLayout) {
        super(_bindingComponent, _root, 0);
        this.pickerView = pickerView;
        this.panelLayout = panelLayout;
        this.joystickView = joystickView;
        // The seek bar arrives as the speedSeekBar parameter and is stored in radiusSeekBar.
        this.radiusSeekBar = speedSeekBar;
        this.toolsLayout = toolsLayout;
    }

    /** Inflates fragment_text_shadow into parent (attached when attachToParent) and returns its binding. */
    public static ToolPanelBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The binding type comes from the layout; if that layout's binding is not a
        // ToolPanelBaseBinding, the implicit cast fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_text_shadow, parent, attachToParent);
    }
}
