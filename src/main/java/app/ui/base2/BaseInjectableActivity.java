package app.ui.base2;

import androidx.lifecycle.m0_2;

import app.base.ui.BaseActivity;

public abstract class BaseInjectableActivity<B extends x1.a_2> extends BaseActivity<B> implements fh.b_2 {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public BaseInjectableActivity() {
        Q(new ActivityInjector(this));
    }

    @Override
    public final Object e() {
        // Double-checked locking: componentManager is volatile, so only one manager is created
        // even when several threads call e() at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final m0_2.b_2 j() {
        return dh.a_2.a(this, super.j());
    }
}
