/*
 * Helpers for building a child coroutine context and for recording thread-context state on a
 * caller frame. combineContexts merges a base and a parent context, copying or merging
 * CopyableElement entries, and findUndispatchedCaller walks continuation frames to find a
 * ResultHolder.
 */
package coroutine.runtime

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal object ContextUtils {
    fun combineContexts(baseContext: CoroutineContext, parentContext: CoroutineContext, foldCopies: Boolean): CoroutineContext {
        val parentHasFlag = parentContext.fold(false, ContextFlagFold)
        val currentHasFlag = baseContext.fold(false, ContextFlagFold)
        // With no CopyableElement on either side, plain addition suffices and parent elements
        // override base ones sharing a key.
        if (!parentHasFlag && !currentHasFlag) {
            return baseContext + parentContext
        }
        // Elements of parentContext that were not merged while folding baseContext
        var leftoverContext = parentContext
        // A base CopyableElement with a same-key parent element is merged with it and that key
        // dropped from leftoverContext; without one it is copied only when foldCopies is true.
        // Other elements pass through unchanged.
        val folded = baseContext.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element ->
            if (element is CopyableElement) {
                val parentContextElement = leftoverContext[element.key]
                if (parentContextElement == null) {
                    acc + (if (foldCopies) element.copyForChild() else element)
                } else {
                    leftoverContext = leftoverContext.minusKey(element.key)
                    acc + element.mergeForChild(parentContextElement)
                }
            } else {
                acc + element
            }
        }
        // Copyable elements found only in the parent are copied as well before joining the result.
        if (parentHasFlag) {
            leftoverContext = leftoverContext.fold<CoroutineContext>(EmptyCoroutineContext, ContextElementSelector)
        }
        return folded + leftoverContext
    }

    /**
     * Returns null unless the completion is a stack frame and the new context carries a
     * ThreadContextElement.
     */
    fun findUndispatchedCaller(actualCompletion: Continuation<*>, newContext: CoroutineContext, value: Any?): ResultHolder<*>? {
        if (actualCompletion !is CoroutineStackFrame) return null
        if (newContext[ThreadContextElement.Key] == null) return null

        var caller: CoroutineStackFrame = actualCompletion
        // The walk stops at the first BaseContinuation or the end of the caller chain; a
        // ResultHolder met before that gets the context and value stored in its threadState and is
        // returned.
        while (caller !is BaseContinuation) {
            caller = caller.callerFrame ?: return null
            if (caller is ResultHolder<*>) {
                return caller.also { it.threadState.set(Pair(newContext, value)) }
            }
        }
        return null
    }

    /**
     * Fold step that rebuilds a context with each CopyableElement replaced by its copyForChild
     * result.
     */
    object ContextElementSelector : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
        override fun invoke(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
            return context.plus(if (element is CopyableElement) element.copyForChild() else element)
        }
    }
}
