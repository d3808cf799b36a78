/*
 * Base for the home activity that holds a lazily created Hilt ActivityComponentManager and, from
 * its constructor, registers HomeInjectionCallback to inject dependencies once the context is
 * available. The manager is built at most once through a double-checked test under componentLock.
 * Default view models are created through Hilt's activity factory layered over the superclass
 * factory.
 */
package app.ui.home;


import app.base.ui.BaseActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHomeActivity<B extends ViewBinding> extends BaseActivity<B>
        implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the unlocked null check in generatedComponent() see a fully constructed manager.
     */
    public volatile ActivityComponentManager hiltComponentManager;

    public final Object componentLock = new Object();

    /**
     * Flipped to true by HomeInjectionCallback, which skips injection once it is set.
     */
    public boolean injected = false;

    public BaseHomeActivity() {
        super();
        // Added during construction so it is registered before the context becomes available.
        addOnContextAvailableListener(new HomeInjectionCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        if (hiltComponentManager == null) {
            synchronized (componentLock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return hiltComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
