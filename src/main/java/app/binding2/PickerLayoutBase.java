/*
 * Abstract binding for the shape-changer screen. It holds a PickerRecyclerView, two FrameLayouts
 * each paired with an included RadiusSeekBarBinding, and a LinearLayout paired with an included
 * ShapeButtonsBinding. The static inflate builds fragment_shape_changer through DataBindingUtil,
 * attaches it to parent only when attachToParent is true, and returns the result typed as this
 * class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.oblemex.PickerRecyclerView;

public abstract class PickerLayoutBase extends ViewDataBinding {

    public final PickerRecyclerView pickerView;

    public final FrameLayout topFrame;

    /**
     * The included bindings are separate objects, so the top and bottom seek bars are reached
     * through each binding's own radiusSeekBar field.
     */
    public final RadiusSeekBarBinding topControls;

    public final LinearLayout middleLayout;

    public final ShapeButtonsBinding middleControls;

    public final FrameLayout bottomFrame;

    public final RadiusSeekBarBinding bottomControls;

    public PickerLayoutBase(Object bindingComponent, View view, PickerRecyclerView pickerView, FrameLayout topFrame, RadiusSeekBarBinding topControls, LinearLayout middleLayout, ShapeButtonsBinding middleControls, FrameLayout bottomFrame, RadiusSeekBarBinding bottomControls) {
        // Zero observable fields, because the screen binds no variables.
        super(bindingComponent, view, 0);

        this.pickerView = pickerView;
        this.topFrame = topFrame;
        this.topControls = topControls;
        this.middleLayout = middleLayout;
        this.middleControls = middleControls;
        this.bottomFrame = bottomFrame;
        this.bottomControls = bottomControls;
    }

    /** Inflates fragment_shape_changer into parent (attached when attachToParent) and returns its binding. */
    public static PickerLayoutBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_shape_changer, parent, attachToParent);
    }
}
