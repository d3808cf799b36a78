/*
 * Click listener whose kind picks which static constant is read on a click: kinds 0 and 1 read
 * NudgeControlsFragment.DEFAULT_STEP, and any other value reads ScalerView.defaultValue.
 */
package app.editor.handlers;

import android.view.View;

import com.design.studio.view.ScalerView;

/**
 * A {@link android.view.View.OnClickListener} that does nothing.
 * */
public final class ConstantClickListener implements View.OnClickListener {
    public final int kind;

    public ConstantClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Each branch only stores the value in a local, so a click changes no state and calls
        // nothing.
        switch (this.kind) {
            case 0: {
                int step = NudgeControlsFragment.DEFAULT_STEP;
                break;
            }
            case 1: {
                int step = NudgeControlsFragment.DEFAULT_STEP;
                break;
            }
            default: {
                int value = ScalerView.defaultValue;
                break;
            }
        }
    }
}
