/*
 * Injects the logo collection activity once, the first time its context becomes available. It
 * marks the host as injected, casts the host's component to LogoCollectionActivityInjector and
 * calls inject().
 */
package app.injection.logo;

import com.design.studio.ui.content.logo.view.LogoCollectionActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the logo collection activity the first time its context becomes available.
 */
public final class LogoCollectionInjector implements OnContextAvailableListener {

	public final LogoCollectionBaseActivity host;

	public LogoCollectionInjector(final LogoCollectionBaseActivity host) {
		this.host = host;
	}

	@Override
	public final void onContextAvailable(Context context) {
		if (!host.injected) {
			// Marked before injecting, so a repeated callback leaves the activity untouched.
			host.injected = true;
			final LogoCollectionActivityInjector injector = (LogoCollectionActivityInjector)host.generatedComponent();
			final LogoCollectionActivity activity = (LogoCollectionActivity)host;
			injector.inject();
		}
	}
}
