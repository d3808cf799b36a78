/*
 * Base for view-binding fragments that wires in Hilt injection. Attaching builds a context wrapper
 * tied to this fragment. On the first attach only, it injects the fragment through the lazily
 * created FragmentComponentManager, cast to FragmentInjector. getContext returns that same
 * wrapper, the layout inflater is cloned with a wrapped context, and Hilt's fragment factory wraps
 * the default ViewModel factory.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.ui.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBindingFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean parentIsHiltContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper w = this.contextWrapper;
        // A later attach must reach the same activity the existing wrapper was built on. A
        // retained fragment moving to a new activity fails this check.
        Preconditions.checkState(w == null || FragmentComponentManager.findActivity(w) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag keeps injection to one run across both onAttach overloads and repeated
        // attaches. The cast means this instance must be a GradientFragment.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((GradientFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((GradientFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle state) {
        LayoutInflater inflater = super.onGetLayoutInflater(state);
        // Views inflated through this inflater see a context wrapped for this fragment rather than
        // the plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field is read without the lock, and the lock
        // ensures only one manager is built.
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
        // Returns null while detached unless parentIsHiltContext was set. When it was set, the
        // wrapper built earlier keeps being returned.
        if (super.getContext() != null || this.parentIsHiltContext) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            ContextWrapper s = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapper = s;
            this.parentIsHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
