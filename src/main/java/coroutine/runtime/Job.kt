package coroutine.runtime

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.DisposableHandle
import kotlin.coroutines.CoroutineContext

/**
 * Job is itself a context element. invokeOnCompletion defaults to onCancelling = false and
 * invokeImmediately = true. cancel accepts a null cause.
 */
internal interface Job : CoroutineContext.Element {
    /**
     * Key for [Job] instance in the coroutine context.
     */

    public object JobKey : CoroutineContext.Key<Job>

    /**
     * Whether this job is active.
     */
    val isActive: Boolean

    /**
     * Starts this job; returns whether this call started it.
     */
    public fun start(): Boolean

    /**
     * Attaches [child] to this job and returns a handle for the relation.
     */
    public fun attachChild(child: ChildJob): ChildHandle

    /**
     * Registers [handler] to be invoked on completion of this job.
     */
    public fun invokeOnCompletion(onCancelling: Boolean = false, invokeImmediately: Boolean = true, handler: CompletionHandler): DisposableHandle

    /**
     * Cancels this job with the given [cause].
     */
    public fun cancel(cause: CancellationException?)

    /**
     * Returns the [CancellationException] that signals the completion of this job.
     */
    public fun getCancellationException(): CancellationException
}
