package app.editor.handlers;

import com.design.studio.ui.editor.EditorActivity;

public final class ActivityInjectionListener implements b.b_2 {
    public final HiltActivity activity;

    public ActivityInjectionListener(HiltActivity hiltActivity) {
        this.activity = hiltActivity;
    }

    @Override
    public final void a() {
        HiltActivity activity = this.activity;
        // The flag keeps injection to one run if this callback fires again. The activity must be
        // an EditorActivity, or the cast throws.
        if (!activity.injected) {
            activity.injected = true;
            ((EditorInjector) activity.e()).inject((EditorActivity) activity);
        }
    }
}
