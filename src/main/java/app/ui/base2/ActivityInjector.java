package app.ui.base2;

import com.design.studio.ui.content.frame.view.StockFrameActivity;

public final class ActivityInjector implements b.b_2 {
    public final BaseInjectableActivity activity;

    public ActivityInjector(BaseInjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // The injected flag makes injection run at most once per activity, even if this callback
        // fires again.
        if (!activity.injected) {
            activity.injected = true;
            ActivityInjectionCallback callback = (ActivityInjectionCallback) activity.e();
            StockFrameActivity stockFrameActivity = (StockFrameActivity) activity;
            callback.inject();
        }
    }
}
