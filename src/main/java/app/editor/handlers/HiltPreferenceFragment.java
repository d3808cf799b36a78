/*
 * Base fragment that lazily creates a Hilt fragment component, injects itself once on attach by
 * casting to ActivityComponent and ActivityInjectTarget, and hands out a wrapped context. The
 * private ensureContextWrapper creates that wrapper on first use. getContext, onGetLayoutInflater
 * and the default ViewModel factory all route through the Hilt managers.
 */
package app.editor.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ui.BaseFragment;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltPreferenceFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager<Object> {
    /**
     * Built from the host context on first need and then kept.
     */
    public ContextWrapper contextWrapper;
    /**
     * Defaults to false, so getContext yields null before attach when the host context is null.
     */
    public boolean hiltContext;
    /**
     * Volatile so the instance set inside the lock is visible to readers outside it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when both onAttach overloads run.
     */
    public boolean injected = false;

    /**
     * Creates the wrapper on first call only. hiltContext holds the isFragmentGetContextFixDisabled result for that same
     * host context, and getContext() reads it.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with the given message when an existing wrapper points at a different activity
        // than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The component must implement ActivityComponent and this fragment must be an
        // ActivityInjectTarget, or the casts throw.
        if (!this.injected) {
            this.injected = true;
            ((ActivityComponent) generatedComponent()).inject((ActivityInjectTarget) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The same flag check as the Activity overload, so only the first of the two calls
        // injects.
        if (!this.injected) {
            this.injected = true;
            ((ActivityComponent) generatedComponent()).inject((ActivityInjectTarget) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the original inflater settings while swapping in the fragment-scoped
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Created at most once, under componentLock, even with concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: with no host context and the flag false, null is returned; with the flag true,
        // the stored or newly built wrapper is returned.
        if (super.getContext() == null && !this.hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
