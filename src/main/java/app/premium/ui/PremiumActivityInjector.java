/*
 * Injects the premium activity once, when its context first becomes available, through the
 * component cast to PremiumActivityInjectorContract.
 */
package app.premium.ui;

import com.design.studio.ui.premium.PremiumActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the premium activity the first time its context becomes available.
 */
public final class PremiumActivityInjector implements OnContextAvailableListener {

	public final PremiumActivityBase host;

	public PremiumActivityInjector(final PremiumActivityBase host) {
		this.host = host;
	}

	@Override
	public final void onContextAvailable(Context context) {
		if (!host.injected) {
			// Set before inject(), so any later callback does nothing.
			host.injected = true;
			final PremiumActivityInjectorContract injector = (PremiumActivityInjectorContract)host.generatedComponent();
			final PremiumActivity activity = (PremiumActivity)host;
			injector.inject();
		}
	}
}
