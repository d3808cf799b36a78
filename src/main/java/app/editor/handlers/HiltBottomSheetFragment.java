package app.editor.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ui.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Base class for fragments that require Hilt injection.
 *
 * @param <B> The type of the binding class for this fragment.
 */
public abstract class HiltBottomSheetFragment<B extends x1.a_2> extends BaseFragment<B> implements fh.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hiltContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only on first use. hiltContext stores the ah.a_2.a result for the host
     * context that p() consults later.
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
        // The check passes for a first attach or a repeat attach to the same activity. Attaching
        // to a different activity with a wrapper present fails it.
        hc.a_2.H(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // J and K can both run for one attach, and the flag makes injection happen once.
        // Subclasses must implement FragmentInjectTarget, or the cast throws.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) e()).inject((FragmentInjectTarget) this);
        }
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) e()).inject((FragmentInjectTarget) this);
        }
    }

    @Override
    public final LayoutInflater R(Bundle bundle) {
        LayoutInflater inflater = super.R(bundle);
        // Views inflated through this inflater see the fragment wrapper instead of the bare host
        // context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object e() {
        // The volatile field plus a second check inside the lock means only one manager is created
        // even if threads race.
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
        // Null is returned only without a host context and with hiltContext false. Any other call
        // lazily creates and returns the wrapper.
        if (super.p() == null && !this.hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
