/*
 * Injects the non-buyer premium activity once, the first time its context becomes available, by
 * casting its component to PremiumNonBuyerInjectorContract and calling inject().
 */
package app.premium.ui;

import com.design.studio.ui.premium.PremiumNonBuyerActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the non-buyer premium activity the first time its context becomes available.
 */
public final class PremiumNonBuyerActivityInjector implements OnContextAvailableListener {

	public final PremiumNonBuyerActivityBase host;

	public PremiumNonBuyerActivityInjector(final PremiumNonBuyerActivityBase host) {
		this.host = host;
	}

	@Override
	public final void onContextAvailable(Context context) {
		if (!host.injected) {
			// The flag flips before injection, so a later context callback does nothing.
			host.injected = true;
			final PremiumNonBuyerInjectorContract injector = (PremiumNonBuyerInjectorContract)host.generatedComponent();
			final PremiumNonBuyerActivity activity = (PremiumNonBuyerActivity)host;
			injector.inject();
		}
	}
}
