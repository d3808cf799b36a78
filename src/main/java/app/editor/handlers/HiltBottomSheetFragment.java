/*
 * Base fragment that attaches a Hilt fragment component, injects itself once on attach, and
 * exposes a wrapped context. ensureContextWrapper builds the wrapper from the host context on
 * first use. The onAttach overloads verify the host activity and inject once. getContext, the
 * layout inflater and the ViewModel factory all go through the Hilt wrappers.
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
 * Base class for fragments that require Hilt injection.
 *
 * @param <B> The type of the binding class for this fragment.
 */
public abstract class HiltBottomSheetFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first ensureContextWrapper call, then kept for the fragment's lifetime.
     */
    public ContextWrapper contextWrapper;
    /**
     * False by default, so getContext returns null before the first wrapper is built whenever the
     * host context is null.
     */
    public boolean hiltContext;
    /**
     * Created lazily in generatedComponent; volatile for the double-checked lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection happens once per instance.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper only on first use. hiltContext stores the isFragmentGetContextFixDisabled result for the host
     * context that getContext() consults later.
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
        // If a wrapper already exists, it must belong to the same activity; reattaching under a
        // different activity fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection casts the component to FragmentComponent and this fragment to
        // FragmentInjectTarget; a subclass that is not one fails with ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) generatedComponent()).inject((FragmentInjectTarget) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Either overload may run first, so the same injected check guards both.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) generatedComponent()).inject((FragmentInjectTarget) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a fragment-scoped wrapper, so views inflated by this
        // fragment see the Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked creation as in HiltActivity, under this fragment's own lock.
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
        // Example: before attach, the super context is null and hiltContext is false, so null is
        // returned. After detach with hiltContext true, the stored wrapper is still returned.
        if (super.getContext() == null && !this.hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
