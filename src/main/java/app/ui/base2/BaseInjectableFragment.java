/*
 * Base fragment that gives Hilt a lazily built FragmentComponentManager and wraps the fragment's
 * context and layout inflater in Hilt's context wrapper. Both onAttach overloads build the wrapper
 * and then inject once, guarded by the injected flag, so whichever the framework calls first does
 * the work. Subclasses supply their view binding through createViewBinding.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;


import com.design.studio.ui.content.common.entity.DownloadableContent;

import content.unlock.ContentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import helpers.AdsHelper;

public abstract class BaseInjectableFragment<C extends DownloadableContent, VB extends ViewBinding>
        extends ContentFragment<C, VB> implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Built once on first attach and then reused by getContext.
     */
    public ContextWrapper contextWrapper;

    /**
     * True when Hilt's getContext fix is disabled; getContext then keeps returning the wrapper
     * even after the fragment's own context is gone.
     */
    public boolean contextReady;

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects a later attach to a different activity than the one the existing wrapper belongs
        // to. The first attach has no wrapper and always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();

        if (!injected) {
            injected = true;

            FragmentInjectionCallback callback = (FragmentInjectionCallback) generatedComponent();
            // Throws ClassCastException unless this fragment is a StockFrameFragment.
            StockFrameFragment fragment = (StockFrameFragment) this;
            callback.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();

        if (!injected) {
            injected = true;

            FragmentInjectionCallback callback = (FragmentInjectionCallback) generatedComponent();
            StockFrameFragment fragment = (StockFrameFragment) this;
            callback.inject();
        }
    }

    /**
     * Only the first call builds the wrapper and reads the fix flag. Later calls keep both values.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext(), because this class's getContext calls back into this
            // method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get a Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached or not-yet-attached fragment returns null instead of a
        // stale wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Uses the same double-checked locking as the activity base, giving one manager per
        // fragment.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Subclasses inflate their view's binding here. */
    public abstract VB createViewBinding(LayoutInflater inflater, ViewGroup parent);

    @Override
    public VB inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // The binding comes entirely from the subclass, with container passed as the parent.
        return createViewBinding(inflater, container);
    }
}
