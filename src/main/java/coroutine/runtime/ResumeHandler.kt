/*
 * Completion handler that either calls a callback or resumes a continuation with the job's result,
 * chosen by mode.
 */
package coroutine.runtime

import kotlin.coroutines.Continuation
import util.unbox

internal class ResumeHandler(
    val mode: Int,
    val continuation: Any
) : CompletionHandlerBase() {
    override fun invoke(cause: Throwable?) {
        val continuation = this.continuation
        // Mode 0 treats continuation as a callback taking the cause; any other mode treats it as a
        // Continuation resumed from the job state.
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                continuation as Function1<Throwable?, Unit>
                continuation.invoke(cause)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                continuation as Continuation<Any?>
                val state = this.job.state
                // An exceptional state resumes as a failure with its cause; any other state is
                // unboxed and resumed as success.
                if (state is CompletedExceptionally) {
                    continuation.resumeWith(Result.failure(state.cause))
                } else {
                    continuation.resumeWith(Result.success(state.unbox()))
                }
            }
        }
    }

}
