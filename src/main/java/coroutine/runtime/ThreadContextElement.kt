package coroutine.runtime

import kotlin.coroutines.CoroutineContext

/**
 * Context element present while a coroutine runs undispatched; its [Key] tells
 * ContextUtils.findUndispatchedCaller to look for a ResultHolder among the caller frames.
 */
internal interface ThreadContextElement : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ThreadContextElement>
}
