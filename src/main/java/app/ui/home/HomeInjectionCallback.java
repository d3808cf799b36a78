/*
 * Callback that fires when the home activity's context is available and injects it through its
 * generated component on the first call only, using the owner's injected flag to skip repeats.
 */
package app.ui.home;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class HomeInjectionCallback implements OnContextAvailableListener {

    public final BaseHomeActivity owner;
    public HomeInjectionCallback(BaseHomeActivity owner) {
        this.owner = owner;
    }
    @Override
    public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            owner.injected = true;
            ((HomeInjector) owner.generatedComponent()).inject();
        }
    }
}
