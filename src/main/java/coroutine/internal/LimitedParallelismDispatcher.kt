/*
 * Dispatcher that queues blocks and runs them on the wrapped dispatcher with no more than
 * parallelism workers at once. Each worker is this object itself, draining the shared queue in
 * run. Delay calls go to the wrapped dispatcher if it implements Delay, and to DefaultDelay if it
 * does not.
 */
package coroutine.internal

import coroutine.runtime.DefaultDelay
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@OptIn(InternalCoroutinesApi::class)
class LimitedParallelismDispatcher(
    dispatcher: CoroutineDispatcher,
    val parallelism: Int
) : CoroutineDispatcher(), Runnable, Delay by (dispatcher as? Delay ?: DefaultDelay) {

    val dispatcher: CoroutineDispatcher = dispatcher

    val queue = ConcurrentLinkedQueue<Runnable>()

    val lock = Any()

    @Volatile
    private var runningWorkers = 0

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        // This unlocked check skips the lock when the limit is reached; it is repeated under the
        // lock because another thread may have taken the last slot meanwhile.
        if (runningWorkers >= parallelism) return
        synchronized(lock) {
            if (runningWorkers >= parallelism) return
            runningWorkers++
        }
        dispatcher.dispatch(this, this)
    }

    override fun run() {
        var fairnessCounter = 0
        while (true) {
            fairnessCounter = 0
            while (true) {
                val task = queue.poll() ?: break
                try {
                    task.run()
                } catch (e: Throwable) {
                    handleCoroutineException(EmptyCoroutineContext, e)
                }
                fairnessCounter++
                // Give other work on the underlying dispatcher a chance after 16 tasks
                if (fairnessCounter >= 16 && dispatcher.isDispatchNeeded(this)) {
                    // The worker yields by redispatching itself, so runningWorkers stays counted
                    // for it.
                    dispatcher.dispatch(this, this)
                    return
                }
            }

            // The worker retires under the same lock that dispatch uses, then rechecks the queue,
            // so a block whose dispatch saw the limit still reached is run by this worker.
            synchronized(lock) {
                runningWorkers--
                if (queue.size == 0) return
                runningWorkers++
            }
        }
    }
}
