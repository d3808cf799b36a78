package app.injection.logo;

import contextaware.Callback;
import com.design.studio.ui.content.logo.view.LogoCollectionActivity;

/**
 * Injects the logo collection activity the first time its context becomes available.
 */
public final class LogoCollectionInjector implements Callback {

	public final LogoCollectionBaseActivity host;

	public LogoCollectionInjector(final LogoCollectionBaseActivity host) {
		this.host = host;
	}

	@Override
	public final void onContextAvailable() {
		// Setting the flag before inject() makes any later context-available callback skip
		// injection, even if inject() throws.
		if (!host.injected) {
			host.injected = true;
			final LogoCollectionActivityInjector injector = (LogoCollectionActivityInjector)host.generatedComponent();
			final LogoCollectionActivity activity = (LogoCollectionActivity)host;
			injector.inject();
		}
	}
}
