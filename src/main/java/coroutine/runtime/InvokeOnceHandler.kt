/*
 * Job node that forwards the completion cause to its handler at most once.
 */
package coroutine.runtime

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.CompletionHandler

internal class InvokeOnceHandler(
    val handler: CompletionHandler
) : JobNode() {
    @Volatile
    private var _invoked = 0

    override fun invoke(cause: Throwable?) {
        // compareAndSet from 0 to 1 lets only the first of any concurrent calls run the handler.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(cause)
        }
    }

    companion object {
        @JvmField
        val invokedUpdater: AtomicIntegerFieldUpdater<InvokeOnceHandler> =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler::class.java, "_invoked")
    }
}
