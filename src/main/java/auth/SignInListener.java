package auth;

import android.content.Intent;

import bj.l_2;

import cj.i_2;

import ka.g_2;

import ve.h0_2;

/**
 * Task listener whose behaviour depends on kind. The target must match the type that kind casts
 * to, or the cast throws ClassCastException.
 */
public final class SignInListener implements ka.c_2 {
    public final int kind;
    public final Object target;

    public SignInListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(g_2 task) {
        switch (this.kind) {
            case 0:
                l_2 completion = (l_2) this.target;
                i_2.f("$completion", completion);
                i_2.f("task", task);
                // On success the completion gets null. On failure it gets task.n(), so callers
                // treat null as success.
                if (task.s()) {
                    hc.a_2.j0("signInWithCredential:success", SocialSignIn.INSTANCE);
                    completion.invoke(null);
                    return;
                }
                completion.invoke(task.n());
                return;
            default:
                Intent intent = (Intent) this.target;
                h0_2.a(intent);
                return;
        }
    }
}
