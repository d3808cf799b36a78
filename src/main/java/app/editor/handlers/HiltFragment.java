package app.editor.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ui.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Base class for fragments that require hilt injection.
 * */
public abstract class HiltFragment<B extends x1.a_2> extends BaseFragment<B> implements fh.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hiltContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is created once from the host context. hiltContext keeps the ah.a_2.a result for
     * that same context, which p() reads later.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.p(), this);
            this.hiltContext = ah.a_2.a(super.p());
        }
    }

    @Override
    public final void J(Activity activity) {
        this.W = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The condition fails when a wrapper already exists for a different activity. Only a first
        // attach, or reattaching to the same activity, passes.
        hc.a_2.H(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both attach paths try to inject, so this flag keeps injection to one run. Subclasses
        // must be SkewControlsFragment, or the cast throws.
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjector) e()).inject((SkewControlsFragment) this);
        }
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjector) e()).inject((SkewControlsFragment) this);
        }
    }

    @Override
    public final LayoutInflater R(Bundle bundle) {
        LayoutInflater inflater = super.R(bundle);
        // Inflated views get a wrapper tied to this fragment rather than the plain host context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object e() {
        // Lazily creates a single manager per fragment, using the same double-checked pattern as
        // HiltActivity.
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
        // Returns null only when the host has no context and hiltContext is false. Otherwise the
        // wrapper is built if needed and returned.
        if (super.p() == null && !this.hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
