/*
 * Base activity that supplies a lazily created Hilt activity component, registers a listener that
 * injects on first context availability, and routes default ViewModel creation through Hilt's
 * factory.
 */
package app.editor.handlers;

import app.base.ui.BaseActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * An Activity that uses Hilt.
 *
 * @param <B> The binding class for the activity layout.
 */
public abstract class HiltActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager<Object> {
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    /**
     * Set by ActivityInjectionListener before injection, so injection runs once per instance.
     */
    public boolean injected = false;

    public HiltActivity() {
        // Registered in the constructor so the listener is in place before the context first
        // becomes available.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    /**
     * Returns the generated activity component.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and a second null check under the lock mean
        // that only one manager is created, even if threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
