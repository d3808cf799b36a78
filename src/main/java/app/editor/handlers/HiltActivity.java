package app.editor.handlers;

import app.base.ui.BaseActivity;

/**
 * An Activity that uses Hilt.
 *
 * @param <B> The binding class for the activity layout.
 */
public abstract class HiltActivity<B extends x1.a_2> extends BaseActivity<B> implements fh.b_2 {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public boolean injected = false;

    public HiltActivity() {
        // Registering in the constructor gives every instance the injection listener. That
        // listener casts to EditorActivity, so only that subclass works.
        Q(new ActivityInjectionListener(this));
    }

    /**
     * Returns the generated activity component.
     */
    @Override
    public final Object e() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and at most
        // one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final androidx.lifecycle.m0_2.b_2 j() {
        return dh.a_2.a(this, super.j());
    }
}
