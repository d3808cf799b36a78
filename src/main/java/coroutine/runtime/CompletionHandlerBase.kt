package coroutine.runtime

import coroutine.internal.LinkedNode
import kotlinx.coroutines.CompletionHandler

/**
 * A handler kept in its job's list of nodes and invoked with the job's completion cause (null
 * after a normal completion).
 */
internal abstract class CompletionHandlerBase : LinkedNode(), CompletionHandler {
    /** The job this handler is attached to; its state is read when the handler runs. */
    lateinit var job: JobSupport

    abstract override fun invoke(cause: Throwable?)
}
