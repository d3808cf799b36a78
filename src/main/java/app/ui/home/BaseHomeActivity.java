package app.ui.home;

import androidx.lifecycle.m0_2;

import app.base.ui.BaseActivity;

public abstract class BaseHomeActivity<B extends x1.a_2> extends BaseActivity<B>
        implements fh.b_2 {
    /**
     * volatile lets the unlocked null check in e() see a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 hiltComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseHomeActivity() {
        super();
        Q(new HomeInjectionCallback(this));
    }

    @Override
    public final Object e() {
        // Double-checked locking creates the manager once; later calls skip the lock.
        if (hiltComponentManager == null) {
            synchronized (componentLock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return hiltComponentManager.e();
    }

    @Override
    public final m0_2.b_2 j() {
        return dh.a_2.a(this, super.j());
    }
}
