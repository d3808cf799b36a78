package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import com.design.studio.ui.content.common.entity.DownloadableContent;

import content.unlock.ContentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import helpers.AdsHelper;

public abstract class BaseInjectableFragment<C extends DownloadableContent, VB extends x1.a_2>
        extends ContentFragment<C, VB> implements fh.b_2 {

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public boolean contextReady;

    public boolean injected = false;

    @Override
    public final void J(Activity activity) {
        super.J(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        // Passes only when no wrapper exists yet or the existing wrapper resolves to this same
        // activity.
        AdsHelper.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();

        // Both attach overrides share the injected flag, so injection runs once, whichever of them
        // is called first.
        if (!injected) {
            injected = true;

            FragmentInjectionCallback callback = (FragmentInjectionCallback) e();
            DownloadableContentFragment fragment = (DownloadableContentFragment) this;
            callback.inject();
        }
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        initContextWrapper();

        if (!injected) {
            injected = true;

            FragmentInjectionCallback callback = (FragmentInjectionCallback) e();
            DownloadableContentFragment fragment = (DownloadableContentFragment) this;
            callback.inject();
        }
    }

    /**
     * Built once and then reused; contextReady caches the check of the base context made when the
     * wrapper is first built.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.p(), this);
            contextReady = ah.a_2.a(super.p());
        }
    }

    @Override
    public final LayoutInflater R(Bundle bundle) {
        LayoutInflater inflater = super.R(bundle);
        // Each inflater gets a new wrapper around itself instead of reusing contextWrapper.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Context p() {
        // Null only while there is no base context and contextReady was never set; otherwise the
        // wrapper is built on demand.
        if (super.p() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object e() {
        // Same double-checked locking as the activity: the volatile field ensures a single manager
        // per fragment.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final m0_2.b_2 j() {
        return dh.a_2.b(this, super.j());
    }
}
