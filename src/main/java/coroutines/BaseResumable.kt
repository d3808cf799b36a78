package coroutines

import kotlin.coroutines.Continuation

/**
 * Base of a continuation in a chain: [completion] is the continuation it resumes when it is done,
 * which is also its caller frame.
 */
internal abstract class BaseResumable(val completion: Continuation<Any?>?) : Continuation<Any?>, CallerFrame {
    override val callerFrame: CallerFrame?
        get() = completion as? CallerFrame

    /**
     * Releases what the continuation's interceptor made for it; nothing by default.
     */
    protected open fun releaseIntercepted() {
    }
}
