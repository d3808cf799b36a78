/*
 * Coroutine context element that receives exceptions raised in a context; ExceptionHandlerKey is
 * the key typed for it.
 */
package coroutine.runtime

import kotlin.coroutines.CoroutineContext

internal interface ExceptionHandler : CoroutineContext.Element {
    /**
     * Handles an exception raised in [context].
     */
    fun handleException(context: CoroutineContext, exception: Throwable)

    public object ExceptionHandlerKey : CoroutineContext.Key<ExceptionHandler>
}
