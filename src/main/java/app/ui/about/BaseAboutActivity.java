package app.ui.about;

import androidx.lifecycle.m0_2;

import app.base.ui.BaseActivity;

public abstract class BaseAboutActivity<B extends x1.a_2> extends BaseActivity<B>
        implements fh.b_2 {
    /**
     * volatile is needed for the double-checked creation in e(), so other threads see a fully
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 hiltComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseAboutActivity() {
        super();
        Q(new AboutInjectionCallback(this));
    }

    @Override
    public final Object e() {
        // Double-checked locking: the manager is created at most once and returned without locking
        // afterwards.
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
