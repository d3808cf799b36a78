/*
 * Base for the about activity that gives it a lazily built Hilt ActivityComponentManager and
 * registers AboutInjectionCallback in the constructor, so injection runs when the context first
 * becomes available. generatedComponent() creates the manager once under componentLock with a
 * double-checked null test. The view model factory comes from Hilt's activity factory wrapped
 * around the default one.
 */
package app.ui.about;


import app.base.ui.BaseActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseAboutActivity<B extends ViewBinding> extends BaseActivity<B>
        implements GeneratedComponentManager<Object> {
    /**
     * volatile is needed for the double-checked creation in generatedComponent(), so other threads see a fully
     * built manager.
     */
    public volatile ActivityComponentManager hiltComponentManager;

    public final Object componentLock = new Object();

    /**
     * Set by AboutInjectionCallback so injection happens only once per instance.
     */
    public boolean injected = false;

    public BaseAboutActivity() {
        super();
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new AboutInjectionCallback(this));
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
