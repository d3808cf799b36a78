/*
 * Completion listener that, for kind 0, reports a sign-in task's outcome to a callback and, for
 * any other kind, completes a wakeful broadcast intent once the task finishes.
 */
package auth;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import helpers.AdsHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import androidx.legacy.content.WakefulBroadcastReceiver;

public final class SignInListener implements OnCompleteListener {
    public final int kind;
    /**
     * A Function1 for kind 0 and an Intent otherwise; the cast happens in onComplete.
     */
    public final Object target;

    public SignInListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                Function1 completion = (Function1) this.target;
                Intrinsics.checkNotNullParameter(completion, "$completion");
                Intrinsics.checkNotNullParameter(task, "task");
                // On success the completion gets null. On failure it gets task.getException(), so callers
                // treat null as success.
                if (task.isSuccessful()) {
                    // Only success is logged; the failure path passes the exception on without
                    // logging.
                    AdsHelper.log("signInWithCredential:success", SocialSignIn.INSTANCE);
                    completion.invoke(null);
                    return;
                }
                completion.invoke(task.getException());
                return;
            default:
                Intent intent = (Intent) this.target;
                // Completing the intent lets WakefulBroadcastReceiver release the wake lock it
                // acquired for it, whether or not the task succeeded.
                WakefulBroadcastReceiver.completeWakefulIntent(intent);
                return;
        }
    }
}
