/*
 * Gives the non-buyer premium activity its Hilt component and view-model factory. The constructor
 * registers PremiumNonBuyerActivityInjector, which fetches the component through
 * generatedComponent() on the first available context and injects once.
 */
package app.premium.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the non-buyer premium activity: lazily creates its component and injects it once.
 *
 * @param <VB> The <i>ViewBinding</i>.
 */
public abstract class PremiumNonBuyerActivityBase<VB extends ViewBinding> extends PremiumConstants<VB> implements GeneratedComponentManager {

	/**
	 * Volatile for the double-checked creation below; the lock makes sure only one manager is
	 * built even if two threads call at once.
	 */
	public volatile ActivityComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	public PremiumNonBuyerActivityBase() {
		addOnContextAvailableListener(new PremiumNonBuyerActivityInjector(this));
	}

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so that Hilt view models can get their injected dependencies.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
