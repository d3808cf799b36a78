package auth

import java.util.concurrent.CancellationException
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A task for which isComplete holds is read at once. Otherwise the coroutine suspends until the callback
 * passed to addOnCompleteListener runs.
 */
suspend fun <T> Task<T>.await(): T {
        return if (isComplete) {
                val e = exception
                if (e == null) {
                        if (isCanceled) {
                                // With no exception and isCanceled true, the caller gets a cancellation
                                // instead of a value.
                                throw CancellationException("Task $this was cancelled normally.")
                        } else {
                                result
                        }
                } else {
                        throw e
                }
        } else {
                suspendCancellableCoroutine { cont ->
                        addOnCompleteListener {
                                val e = exception
                                if (e == null) {
                                        if (isCanceled) {
                                                // Cancelling the continuation makes the suspended
                                                // caller throw CancellationException.
                                                cont.cancel()
                                        } else {
                                                cont.resume(result)
                                        }
                                } else {
                                        cont.resumeWithException(e)
                                }
                        }
                }
        }
}
