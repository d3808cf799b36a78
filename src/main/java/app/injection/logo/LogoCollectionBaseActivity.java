/*
 * Gives the logo collection activity its Hilt component and view-model factory. The constructor
 * registers a listener that waits until a context exists, then asks generatedComponent() for the
 * component and injects the activity through it. The component manager is built lazily on the
 * first such call and reused after that.
 */
package app.injection.logo;

import androidx.lifecycle.ViewModelProvider;
import app.base.ui.BaseActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the logo collection activity: lazily creates its component and injects it once.
 *
 * @param <B> The <i>ViewBinding</i>.
 */
public abstract class LogoCollectionBaseActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager {

	/**
	 * Volatile so that the unlocked null check below only ever sees a fully built manager.
	 */
	public volatile ActivityComponentManager componentManager;

	public final Object componentLock = new Object();

	/**
	 * LogoCollectionInjector sets this before it injects, so a second context callback does not
	 * inject again.
	 */
	public boolean injected = false;

	public LogoCollectionBaseActivity() {
		addOnContextAvailableListener(new LogoCollectionInjector(this));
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
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
