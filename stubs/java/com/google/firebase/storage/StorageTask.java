// Stand-in for com.google.firebase.storage.StorageTask (firebase-storage, not served): a transfer run on the storage thread.
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * A transfer whose result is a snapshot of its final state. Success, failure and completion
 * listeners run as on any task; progress listeners run on the main thread with a snapshot after
 * each chunk moved, the first one with nothing moved yet.
 */
public abstract class StorageTask<ResultT> extends Task<ResultT> {

    /**
     * This stub has no pause, resume or cancel and no paused listeners, unlike Firebase's
     * StorageTask, so a task here only ends by success or failure.
     */
    private final TaskCompletionSource<ResultT> source = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super ResultT>> progressListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    StorageTask() {
    }

    /** The state of the transfer now. */
    @NonNull
    public abstract ResultT getSnapshot();

    /** Does the transfer on the calling (storage) thread, calling {@link #reportProgress} as it goes. */
    abstract void transfer() throws Exception;

    /**
     * Every task of one FirebaseStorage runs on that storage's single thread, so a transfer waits
     * for those started before it; Firebase Storage runs transfers on its own thread pools,
     * several at once.
     */
    final void start(Executor executor) {
        executor.execute(() -> {
            try {
                transfer();
                source.setResult(getSnapshot());
            } catch (Exception e) {
                source.setException(e);
            }
        });
    }

    /** Posts the current snapshot to the progress listeners registered when it is delivered. */
    final void reportProgress() {
        final ResultT snapshot = getSnapshot();
        mainHandler.post(() -> {
            for (OnProgressListener<? super ResultT> listener : progressListeners) {
                listener.onProgress(snapshot);
            }
        });
    }

    @NonNull
    public StorageTask<ResultT> addOnProgressListener(@NonNull OnProgressListener<? super ResultT> listener) {
        progressListeners.add(listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnSuccessListener(@NonNull OnSuccessListener<? super ResultT> listener) {
        source.getTask().addOnSuccessListener(listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super ResultT> listener) {
        source.getTask().addOnSuccessListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super ResultT> listener) {
        source.getTask().addOnSuccessListener(executor, listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnFailureListener(@NonNull OnFailureListener listener) {
        source.getTask().addOnFailureListener(listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
        source.getTask().addOnFailureListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        source.getTask().addOnFailureListener(executor, listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnCompleteListener(@NonNull OnCompleteListener<ResultT> listener) {
        source.getTask().addOnCompleteListener(listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnCompleteListener(@NonNull Activity activity, @NonNull OnCompleteListener<ResultT> listener) {
        source.getTask().addOnCompleteListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<ResultT> listener) {
        source.getTask().addOnCompleteListener(executor, listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnCanceledListener(@NonNull OnCanceledListener listener) {
        source.getTask().addOnCanceledListener(listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnCanceledListener(@NonNull Activity activity, @NonNull OnCanceledListener listener) {
        source.getTask().addOnCanceledListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnCanceledListener(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
        source.getTask().addOnCanceledListener(executor, listener);
        return this;
    }

    @NonNull
    @Override
    public <ContinuationResultT> Task<ContinuationResultT> continueWith(@NonNull Continuation<ResultT, ContinuationResultT> continuation) {
        return source.getTask().continueWith(continuation);
    }

    @NonNull
    @Override
    public <ContinuationResultT> Task<ContinuationResultT> continueWith(@NonNull Executor executor, @NonNull Continuation<ResultT, ContinuationResultT> continuation) {
        return source.getTask().continueWith(executor, continuation);
    }

    @NonNull
    @Override
    public <ContinuationResultT> Task<ContinuationResultT> continueWithTask(@NonNull Continuation<ResultT, Task<ContinuationResultT>> continuation) {
        return source.getTask().continueWithTask(continuation);
    }

    @NonNull
    @Override
    public <ContinuationResultT> Task<ContinuationResultT> continueWithTask(@NonNull Executor executor, @NonNull Continuation<ResultT, Task<ContinuationResultT>> continuation) {
        return source.getTask().continueWithTask(executor, continuation);
    }

    @NonNull
    @Override
    public <ContinuationResultT> Task<ContinuationResultT> onSuccessTask(@NonNull SuccessContinuation<ResultT, ContinuationResultT> continuation) {
        return source.getTask().onSuccessTask(continuation);
    }

    @NonNull
    @Override
    public <ContinuationResultT> Task<ContinuationResultT> onSuccessTask(@NonNull Executor executor, @NonNull SuccessContinuation<ResultT, ContinuationResultT> continuation) {
        return source.getTask().onSuccessTask(executor, continuation);
    }

    @Nullable
    @Override
    public Exception getException() {
        return source.getTask().getException();
    }

    @Override
    public ResultT getResult() {
        return source.getTask().getResult();
    }

    @Override
    public <X extends Throwable> ResultT getResult(@NonNull Class<X> exceptionType) throws X {
        return source.getTask().getResult(exceptionType);
    }

    /**
     * Nothing in this stub can cancel a task, so this stays false and canceled listeners never
     * run; Firebase's StorageTask can be canceled with cancel().
     */
    @Override
    public boolean isCanceled() {
        return source.getTask().isCanceled();
    }

    @Override
    public boolean isComplete() {
        return source.getTask().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return source.getTask().isSuccessful();
    }
}
