/*
 * A continuation base that lazily wraps itself with the context's ContinuationInterceptor and
 * caches the wrapper. On release, it returns the wrapper to the interceptor and leaves a completed
 * marker behind.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class InterceptedContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseResumable(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * This throws if no context was supplied, for example when it was built from a null
     * completion.
     */
    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // There is nothing to release when no interceptor wrapped it and the cache holds this
        // object itself.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
