/*
 * Failure listener for a Play services task that either forwards the exception to a Kotlin
 * callback or fails an RxJava MaybeEmitter, depending on kind.
 */
package auth;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.MaybeEmitter;

import java.io.Serializable;

public final class FailureCallback implements OnFailureListener {
    public final int kind;
    public final Object target;

    /**
     * target must be a Function1 when kind is 0 and a MaybeEmitter otherwise; a mismatch throws
     * ClassCastException only when a failure arrives.
     */
    public FailureCallback(int kind, Serializable serializable) {
        this.kind = kind;
        this.target = serializable;
    }

    @Override
    public final void onFailure(Exception it) {
        switch (this.kind) {
            case 0:
                Function1 event = (Function1) this.target;
                Intrinsics.checkNotNullParameter(event, "$event");
                Intrinsics.checkNotNullParameter(it, "it");
                // The callback receives the task's exception itself.
                event.invoke(it);
                return;
            default:
                // Order matters here: onError receives the exception first, then onComplete runs.
                MaybeEmitter handler = (MaybeEmitter) this.target;
                handler.onError(it);
                handler.onComplete();
                return;
        }
    }
}
