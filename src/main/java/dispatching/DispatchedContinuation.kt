package dispatching

import coroutine.runtime.CoroutineDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Wraps a continuation so that each resume runs through [dispatcher] when it needs a dispatch,
 * and in place otherwise.
 */
internal class DispatchedContinuation<T>(
    val dispatcher: CoroutineDispatcher,
    continuation: Continuation<T>
) : Continuation<T> {
    override val context: CoroutineContext = continuation.context

    private var delegate: Continuation<T>? = continuation

    override fun resumeWith(result: Result<T>) {
        val target = checkNotNull(delegate) { "Continuation was released" }
        if (dispatcher.isDispatchNeeded()) {
            dispatcher.dispatch(context, Runnable { target.resumeWith(result) })
        } else {
            target.resumeWith(result)
        }
    }

    /**
     * Drops the wrapped continuation once the dispatcher releases this wrapper.
     */
    fun reset() {
        delegate = null
    }
}
