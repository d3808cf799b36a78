/*
 * Runs a Callable and hands its outcome to a suspended coroutine: a returned value resumes the
 * continuation normally, and any thrown Throwable resumes it with that exception.
 */
package room.coroutines

import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class CallableJobRunner(
    private val callable: Callable<Any>,
    private val continuation: CancellableContinuation<Any>
) {
    fun run() {
        try {
            val result = callable.call()
            continuation.resume(result)
        } catch (throwable: Throwable) {
            continuation.resumeWithException(throwable)
        }
    }
}
