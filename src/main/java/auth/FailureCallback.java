package auth;

import bj.l_2;

import cj.i_2;

import java.io.Serializable;

public final class FailureCallback implements ka.d {
    public final int kind;
    public final Object target;

    /**
     * The target is kept as Object and cast per kind, so callers must pass the type their kind
     * expects.
     */
    public FailureCallback(int kind, Serializable serializable) {
        this.kind = kind;
        this.target = serializable;
    }

    @Override
    public final void e(Exception it) {
        switch (this.kind) {
            case 0:
                l_2 event = (l_2) this.target;
                i_2.f("$event", event);
                i_2.f("it", it);
                event.invoke(it);
                return;
            default:
                // Order matters here: b receives the exception first, then a runs.
                ei.c_2.a_2 handler = (ei.c_2.a_2) (sh.i_2) this.target;
                handler.b(it);
                handler.a();
                return;
        }
    }
}
