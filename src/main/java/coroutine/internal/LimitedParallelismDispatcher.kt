package coroutine.internal

import coroutine.runtime.a0_2
import coroutine.runtime.c0_2
import coroutine.runtime.d0_2
import coroutine.runtime.v_2
import coroutine.internal.i_2

/**
 * Runs blocks on the wrapped dispatcher with at most parallelism workers; each worker drains the
 * shared queue.
 */
class LimitedParallelismDispatcher(
    dispatcher: pj.k_2,
    val parallelism: Int
) : v_2(), Runnable, d0_2 by (dispatcher as? d0_2 ?: c0_2.a) {

    val dispatcher: v_2 = dispatcher

    val queue = i_2<Runnable>()

    val lock = Any()

    @Volatile
    private var runningWorkers = 0

    override fun h0(context: vi.f_2, block: Runnable) {
        queue.a(block)
        // The block is queued before the count is checked; a finishing worker rechecks the queue
        // under the lock, so this block is not stranded.
        if (runningWorkers >= parallelism) return
        synchronized(lock) {
            if (runningWorkers >= parallelism) return
            runningWorkers++
        }
        dispatcher.h0(this, this)
    }

    override fun run() {
        var fairnessCounter = 0
        while (true) {
            fairnessCounter = 0
            while (true) {
                val task = queue.d() ?: break
                try {
                    task.run()
                } catch (e: Throwable) {
                    a0_2.C(vi.h_2.s, e)
                }
                fairnessCounter++
                // Give other work on the underlying dispatcher a chance after 16 tasks
                if (fairnessCounter >= 16 && dispatcher.L0()) {
                    // The worker resubmits itself and keeps its slot, so runningWorkers stays
                    // unchanged.
                    dispatcher.h0(this, this)
                    return
                }
            }

            // Leaving and rejoining under the same lock as h0 closes the race with a block queued
            // just after the drain stopped.
            synchronized(lock) {
                runningWorkers--
                if (queue.c() == 0) return
                runningWorkers++
            }
        }
    }
}
