/*
 * Base activity that lazily builds one Hilt ActivityComponentManager. Its constructor registers an
 * ActivityInjector, so injection happens once, when the context first becomes available. Its
 * default view-model factory is wrapped by Hilt's activity factory.
 */
package app.ui.base2;


import app.base.ui.BaseActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseInjectableActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set to true by ActivityInjector and never reset, so inject runs once per activity instance.
     */
    public boolean injected = false;

    public BaseInjectableActivity() {
        // Must be registered in the constructor, before the framework makes the context available.
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so only one manager is created
        // even when several threads call generatedComponent() at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback that Hilt's factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
