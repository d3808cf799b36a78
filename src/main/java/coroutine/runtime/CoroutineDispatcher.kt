package coroutine.runtime

import dispatching.DispatchedContinuation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

/**
 * Base class for dispatchers.
 */
@OptIn(ExperimentalStdlibApi::class)
public abstract class CoroutineDispatcher : AbstractCoroutineContextElement, ContinuationInterceptor {

    /**
     * Creates new instance of the dispatcher.
     */
    public constructor() : super(ContinuationInterceptor.Key)

    /**
     * Key of dispatchers, a sub-key of [ContinuationInterceptor.Key].
     */
    public companion object DispatcherKey : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
        ContinuationInterceptor,
        { it as? CoroutineDispatcher }
    )

    /**
     * Whether blocks have to be dispatched; `false` only for [UnconfinedDispatcher].
     */
    public open fun isDispatchNeeded(): Boolean = this !is UnconfinedDispatcher

    /**
     * Releases a continuation created by [interceptContinuation].
     */
    public final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        // Casts without checking: a continuation not created by interceptContinuation throws
        // ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        (continuation as DispatchedContinuation<*>).reset()
    }

    /**
     * Runs [block] in the given [context].
     */
    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Each continuation is wrapped in a DispatchedContinuation, the type
     * releaseInterceptedContinuation expects back.
     */
    public final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    /**
     * Polymorphic lookup: both ContinuationInterceptor.Key and DispatcherKey find this dispatcher.
     */
    public final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    /**
     * Removing by either key drops this dispatcher from the context.
     */
    public final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(key)

    /**
     * Simple class name followed by hexAddress, so two instances of one class print differently.
     */
    public override fun toString(): String =
        "${this::class.java.simpleName}@${hexAddress}"
}
