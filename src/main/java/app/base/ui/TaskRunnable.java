/*
 * Runs one of fourteen deferred jobs on a target object with one argument. The integer kind given
 * to the constructor selects the job, and the target and argument are stored untyped and cast
 * inside the branch. The jobs cover showing an error toast from a fragment, applying a board to
 * the editor, a one-time value hand-off, Firestore credential, stream-close and reachability
 * handling, completing Tasks with a computed result or exception, and a few direct delegations.
 * The casts must match the kind: a wrong target or argument type fails with ClassCastException
 * when run() executes, not at construction.
 */
package app.base.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.e0_2;

import com.design.studio.model.Board;
import com.design.studio.ui.editor.EditorActivity;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.MutationBatch;
import com.google.firebase.messaging.FirebaseMessaging;
import com.logo.maker.studio.R;

import hh.i0_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import xd.y;
import xd.z_2;

import y9.w7_2;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public final Object argument;

    public TaskRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                BaseFragment baseFragment = (BaseFragment) obj2;
                String str = (String) obj;
                int i2 = BaseFragment.UNDEFINED_ID;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // A null message falls back to the general error string, so callers can pass null
                // to get a generic toast.
                if (str == null) {
                    str = baseFragment.getString(R.string.error_general);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.error_general)");
                }
                Context context = baseFragment.getContext();
                // getContext() returns null once the fragment is detached, and then nothing is
                // shown; duration 1 is the long toast duration.
                if (context != null) {
                    Toast.makeText(context, str, 1).show();
                    return;
                }
                return;
            case 1:
                EditorActivity.applyBoard((EditorActivity) obj2, (Board) obj);
                return;
            case 2:
                final wc.o_2 provider = (wc.o_2) obj2;
                pe.b_2 value = (pe.b_2) obj;
                Object current = provider.b;
                Object unset = wc.o_2.d;
                // The value is accepted only while b still holds the shared sentinel d; the first
                // call stores the value in b, so a second call reaches the throw below.
                if (current == unset) {
                    pe.a_2.a_3 handler;
                    // Taking the handler out and putting the value in happen together under the
                    // target's lock, so code synchronized on the same object sees either the old
                    // pair or the new one.
                    synchronized (provider) {
                        handler = provider.a;
                        provider.a = null;
                        provider.b = value;
                    }
                    // The handler is called outside the synchronized block, so whatever it does
                    // runs without holding the target's monitor.
                    handler.a(value);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 3:
                Map.Entry entry = (Map.Entry) obj2;
                qd.a_2 event = (qd.a_2) obj;
                ((qd.b_2) entry.getKey()).a(event);
                return;
            case 4:
                androidx.fragment.app.t_2 activity = (androidx.fragment.app.t_2) obj2;
                Runnable runnable = (Runnable) obj;
                td.a_2.c_2 stopFragment = td.a_2.a(td.a_2.c_2.class, activity.S().C("FirestoreOnStopObserverSupportFragment"), "FirestoreOnStopObserverSupportFragment");
                // A new fragment is created when none is found under this tag or the found one has
                // its E flag set; otherwise the existing one is reused, so repeated calls share
                // one callback collection.
                if (stopFragment == null || stopFragment.E) {
                    stopFragment = new td.a_2.c_2();
                    e0_2 supportFragmentManager = activity.S();
                    supportFragmentManager.getClass();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                    transaction.g("FirestoreOnStopObserverSupportFragment", 0, 1, stopFragment);
                    transaction.e();
                    // Run the pending transaction right away so the fragment is attached
                    d0_2 pendingManager = activity.S();
                    pendingManager.x(true);
                    pendingManager.D();
                }
                // The runnable is appended while holding the lock on q0, so additions from several
                // threads do not interleave.
                td.a_2.a_3 callbacks = stopFragment.q0;
                synchronized (callbacks) {
                    callbacks.a.add(runnable);
                }
                return;
            case 5:
                td.o_2 client = (td.o_2) obj2;
                sd.f_2 user = (sd.f_2) obj;
                // Fails with the given message while the client's g field is still null, so this
                // job must run only after g is assigned.
                o9.a_2.Y(client.g != null, "SyncEngine not yet initialized");
                w7_2.i(1, "FirestoreClient", "Credential changed. Current user: %s", user.a);
                td.e0_2 syncEngine = client.g;
                // The comparison needs the previous m, so it must come before m is overwritten on
                // the next line.
                boolean userChanged = !syncEngine.m.equals(user);
                syncEngine.m = user;
                if (userChanged) {
                    // On a real user change, each task waiting in k fails with a CANCELLED
                    // FirebaseFirestoreException, and the map is then emptied so no task is failed
                    // twice.
                    for (Object pending : syncEngine.k.entrySet()) {
                        for (TaskCompletionSource task : (List<TaskCompletionSource>) ((Map.Entry) pending).getValue()) {
                            task.setException(new FirebaseFirestoreException("'waitForPendingWrites' task is cancelled due to User change.", FirebaseFirestoreException.a_2.CANCELLED));
                        }
                    }
                    syncEngine.k.clear();
                    vd.k_2 localStore = syncEngine.a;
                    // The batches are read before b(user) switches the local store to the new user
                    // and again after, so oldBatches belongs to the previous user and newBatches
                    // to the new one.
                    List<MutationBatch> oldBatches = localStore.c.j();
                    localStore.b(user);
                    localStore.a.g0(new androidx.emoji2.text.m_2(7, localStore), "Start IndexManager");
                    localStore.a.g0(new androidx.activity.b_2(16, localStore), "Start MutationQueue");
                    List<MutationBatch> newBatches = localStore.c.j();
                    // Collects the key of every mutation in both lists; for example, old batches
                    // touching documents A and B plus a new batch touching C give A, B and C.
                    id.e_2 changedKeys = DocumentKey.emptyKeySet();
                    Iterator it = Arrays.asList(oldBatches, newBatches).iterator();
                    while (it.hasNext()) {
                        Iterator iterator = ((List) it.next()).iterator();
                        while (iterator.hasNext()) {
                            Iterator it2 = ((MutationBatch) iterator.next()).getMutations().iterator();
                            while (it2.hasNext()) {
                                changedKeys = changedKeys.d(((Mutation) it2.next()).getKey());
                            }
                        }
                    }
                    // The collected keys go through f.b and the result is handed to h, so
                    // documents touched by either user's pending writes are covered.
                    syncEngine.h(localStore.f.b(changedKeys), null);
                }
                y remoteStore = syncEngine.b;
                // The restart with d() happens only when the e flag is set; otherwise the
                // credential change just updates state.
                if (remoteStore.e) {
                    w7_2.i(1, "RemoteStore", "Restarting streams for new credential.");
                    remoteStore.d();
                    return;
                }
                return;
            case 6:
                xd.a_2.c_2 streamCallback = (xd.a_2.c_2) obj2;
                i0_2 status = (i0_2) obj;
                streamCallback.getClass();
                // A status for which f() is true is logged at level 1, any other at level 2 with
                // the status; the hex identity hash tells log lines from different stream
                // instances apart.
                if (status.f()) {
                    w7_2.i(1, streamCallback.this$0.getClass().getSimpleName(), "(%x) Stream closed.", Integer.valueOf(System.identityHashCode(streamCallback.this$0)));
                } else {
                    w7_2.i(2, streamCallback.this$0.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", Integer.valueOf(System.identityHashCode(streamCallback.this$0)), status);
                }
                xd.a_2 stream = streamCallback.this$0;
                o9.a_2.Y(stream.d(), "Can't handle server close on non-started stream!");
                stream.a(z_2.Error, status);
                return;
            case 7:
                y store = (y) obj2;
                xd.e_2.a_2 reachability = (xd.e_2.a_2) obj;
                store.getClass();
                xd.e_2.a_2 reachable = xd.e_2.a_2.REACHABLE;
                // Skips the restart when e is false or when reachability already agrees with the
                // known state: REACHABLE while ONLINE, or UNREACHABLE while OFFLINE. Example:
                // UNREACHABLE while ONLINE with e true logs and calls d().
                if ((!reachability.equals(reachable) || !store.d.a.equals(td.y.ONLINE)) && ((!reachability.equals(xd.e_2.a_2.UNREACHABLE) || !store.d.a.equals(td.y.OFFLINE)) && store.e)) {
                    w7_2.i(1, "RemoteStore", "Restarting streams for network reachability change.");
                    store.d();
                    return;
                }
                return;
            case 8:
                yd.n limiter = (yd.n) obj2;
                Runnable runnable2 = (Runnable) obj;
                limiter.getClass();
                // t is released only after the runnable returns; if run() throws, the exception
                // leaves before the release line.
                runnable2.run();
                limiter.t.release();
                return;
            case 9:
                le.i_2.f_2 queuedTask = (le.i_2.f_2) obj2;
                LinkedBlockingQueue queue = le.i_2.e;
                queuedTask.getClass();
                throw null;
            case 10:
                ve.k_2 receiver = (ve.k_2) obj2;
                Intent intent = (Intent) obj;
                receiver.getClass();
                ve.k_2.a(intent);
                return;
            case 11:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj2;
                TaskCompletionSource tokenTask = (TaskCompletionSource) obj;
                com.google.firebase.messaging.a_2 messagingStore = FirebaseMessaging.m;
                firebaseMessaging.getClass();
                try {
                    // Any Exception from a() completes the task instead of propagating, so a
                    // waiter always gets an outcome; setResult throws if the task was already
                    // completed.
                    tokenTask.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    tokenTask.setException(e);
                    return;
                }
            case 12:
                ve.o_2 source = (ve.o_2) obj2;
                TaskCompletionSource resultTask = (TaskCompletionSource) obj;
                source.getClass();
                try {
                    resultTask.setResult(source.d());
                    return;
                } catch (Exception e2) {
                    resultTask.setException(e2);
                    return;
                }
            default:
                gf.e_2 collector = (gf.e_2) obj2;
                if_.i_2 timer = (if_.i_2) obj;
                bf.a_2 logger = gf.e_2.f;
                // A null reading from b(timer) is dropped; only non-null readings are appended to
                // the collector's b field.
                jf.b_2 reading = collector.b(timer);
                if (reading != null) {
                    collector.b.add(reading);
                    return;
                }
                return;
        }
    }
}
