/*
 * Runs when the owning activity's context becomes available and, on the first call only, marks the
 * activity injected and asks its generated component to inject it; once the flag is set, later
 * calls do nothing.
 */
package app.ui.about;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class AboutInjectionCallback implements OnContextAvailableListener {
    public final BaseAboutActivity owner;
    public AboutInjectionCallback(BaseAboutActivity owner) {
        this.owner = owner;
    }
    @Override
    public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            owner.injected = true;
            ((ActivityInjector) owner.generatedComponent()).inject();
        }
    }
}
