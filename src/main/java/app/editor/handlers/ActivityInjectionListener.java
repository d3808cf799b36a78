/*
 * Runs dependency injection for an editor activity the first time its context becomes available;
 * HiltActivity registers one instance of this listener in its constructor.
 */
package app.editor.handlers;

import com.design.studio.ui.editor.EditorActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final HiltActivity activity;

    public ActivityInjectionListener(HiltActivity hiltActivity) {
        this.activity = hiltActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltActivity activity = this.activity;
        // The flag is set before inject runs, so any later context callback skips injection. The
        // cast requires the activity to be an EditorActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((EditorInjector) activity.generatedComponent()).inject((EditorActivity) activity);
        }
    }
}
