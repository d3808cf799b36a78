/*
 * Holds the constraint root and two start-point seek bars of one layout, assigned once in the
 * constructor and kept as final fields. The static inflate method lets DataBindingUtil inflate the
 * layout into the given parent and build the matching implementation. Nothing here binds values,
 * so the caller sets the seek bars' listeners and ranges.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vashisthg.startpointseekbar.StartPointSeekBar;

public abstract class DualSeekBarBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final StartPointSeekBar startSeekBar;
    @NonNull
    public final StartPointSeekBar endSeekBar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public DualSeekBarBinding(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout, StartPointSeekBar startSeekBar, StartPointSeekBar endSeekBar) {
        // No observable local fields are registered.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.startSeekBar = startSeekBar;
        this.endSeekBar = endSeekBar;
    }

    /** Inflates fragment_skew into parent (attached when attachToParent) and returns its binding. */
    public static DualSeekBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_skew, parent, attachToParent);
    }
}
