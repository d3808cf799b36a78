package auth

import java.util.concurrent.CancellationException
import ka.g_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A task for which r() holds is read at once. Otherwise the coroutine suspends until the callback
 * passed to e runs.
 */
suspend fun <T> g_2<T>.await(): T {
        return if (r()) {
                val e = n()
                if (e == null) {
                        if (q()) {
                                // With no exception and q() true, the caller gets a cancellation
                                // instead of a value.
                                throw CancellationException("Task $this was cancelled normally.")
                        } else {
                                o()
                        }
                } else {
                        throw e
                }
        } else {
                suspendCancellableCoroutine { cont ->
                        e {
                                val e = n()
                                if (e == null) {
                                        if (q()) {
                                                // Cancelling the continuation makes the suspended
                                                // caller throw CancellationException.
                                                cont.cancel()
                                        } else {
                                                cont.resume(o())
                                        }
                                } else {
                                        cont.resumeWithException(e)
                                }
                        }
                }
        }
}
