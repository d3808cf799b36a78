package app.editor.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ui.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class HiltPreferenceFragment<B extends x1.a_2> extends BaseFragment<B> implements fh.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hiltContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates the wrapper on first call only. hiltContext holds the ah.a_2.a result for that same
     * host context, and p() reads it.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.p(), this);
            this.hiltContext = ah.a_2.a(super.p());
        }
    }

    @Override
    public final void J(Activity activity) {
        this.W = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The check fails when an existing wrapper belongs to another activity. A first attach or
        // the same activity passes.
        hc.a_2.H(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag stops the second attach path from injecting again. Subclasses must implement
        // ActivityInjectTarget, or the cast throws.
        if (!this.injected) {
            this.injected = true;
            ((ActivityComponent) e()).inject((ActivityInjectTarget) this);
        }
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ActivityComponent) e()).inject((ActivityInjectTarget) this);
        }
    }

    @Override
    public final LayoutInflater R(Bundle bundle) {
        LayoutInflater inflater = super.R(bundle);
        // Inflation is cloned onto a wrapper bound to this fragment, not the raw host context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked creation: the volatile read avoids locking once set, and the lock keeps
        // creation to a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final androidx.lifecycle.m0_2.b_2 j() {
        return dh.a_2.b(this, super.j());
    }

    @Override
    public final Context p() {
        // Null is returned only when there is no host context and hiltContext is false. Otherwise
        // the wrapper is ensured and returned.
        if (super.p() == null && !this.hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
