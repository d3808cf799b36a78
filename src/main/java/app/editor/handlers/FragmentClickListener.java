/*
 * Click listener for NudgeControlsFragment. Kind 0 reports selection of the vertical axis, and any
 * other kind reports a size of zero; both go through the fragment's listener field.
 */
package app.editor.handlers;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import listeners.ColorPickerListener;
import listeners.SizeChangeListener;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * 0 selects the axis branch; any other value selects the size branch.
     */
    public final int kind;
    public final NudgeControlsFragment fragment;

    public FragmentClickListener(NudgeControlsFragment nudgeControlsFragment, int kind) {
        this.kind = kind;
        this.fragment = nudgeControlsFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                NudgeControlsFragment fragment = this.fragment;
                int step = NudgeControlsFragment.DEFAULT_STEP;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The listener is null-checked, so a click before a listener is attached does
                // nothing.
                ColorPickerListener colorPickerListener = fragment.listener;
                if (colorPickerListener != null) {
                    colorPickerListener.onAxisSelected(AlignmentAxis.VERTICAL);
                }
                break;
            }
            default: {
                NudgeControlsFragment fragment = this.fragment;
                int step = NudgeControlsFragment.DEFAULT_STEP;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SizeChangeListener sizeChangeListener = fragment.listener;
                if (sizeChangeListener != null) {
                    // The fixed value 0 is reported rather than anything derived from the clicked
                    // view.
                    sizeChangeListener.onSizeChanged(0);
                    break;
                }
                break;
            }
        }
    }
}
