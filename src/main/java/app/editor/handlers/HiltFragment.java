/*
 * Base fragment that builds a Hilt fragment component on demand and injects itself on its first
 * attach through ComponentInjector. The host context is wrapped once in ensureContextWrapper. That
 * wrapper then backs getContext and the layout inflater, and ViewModels come from Hilt's fragment
 * factory.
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

/**
 * Base class for fragments that require hilt injection.
 * */
public abstract class HiltFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until ensureContextWrapper first runs, after which it is reused.
     */
    public ContextWrapper contextWrapper;
    /**
     * Starts false, so a null host context makes getContext return null until the flag is set
     * otherwise.
     */
    public boolean hiltContext;
    /**
     * Assigned once in generatedComponent; volatile so the double-checked lock publishes it
     * safely.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection across both onAttach overloads.
     */
    public boolean injected = false;

    /**
     * The wrapper is created once from the host context. hiltContext keeps the isFragmentGetContextFixDisabled result for
     * that same context, which getContext() reads later.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach is allowed only when the existing wrapper resolves to the same activity;
        // otherwise the check fails with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection requires this instance to be a SkewControlsFragment and the component to
        // implement ComponentInjector; otherwise the casts throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjector) generatedComponent()).inject((SkewControlsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Whichever overload runs first injects, and the other sees the flag and skips.
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjector) generatedComponent()).inject((SkewControlsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater receive the fragment-scoped wrapper as their
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads from each creating a manager.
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
        // Returns null only when there is no host context and the flag is false; otherwise the
        // wrapper is built if needed and returned, even after detach.
        if (super.getContext() == null && !this.hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
