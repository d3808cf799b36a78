/*
 * Runs injection for a BaseInjectableActivity the first time a context becomes available. The
 * injected flag is set before inject is called, so later context callbacks skip it.
 */
package app.ui.base2;

import com.design.studio.ui.content.frame.view.StockFrameActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjector implements OnContextAvailableListener {
    public final BaseInjectableActivity activity;

    public ActivityInjector(BaseInjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ActivityInjectionCallback callback = (ActivityInjectionCallback) activity.generatedComponent();
            // Throws ClassCastException unless the activity is a StockFrameActivity.
            StockFrameActivity stockFrameActivity = (StockFrameActivity) activity;
            callback.inject();
        }
    }
}
