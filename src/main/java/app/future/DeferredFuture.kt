/*
 * Adapts a coroutine Job into a ListenableFuture by passing every future call to an internal
 * SettableFuture. The job's completion handler settles that future on failure or cancellation. On
 * normal completion it only checks that the future is already done, because this class never sets
 * a value itself.
 */
package app.future

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import androidx.work.impl.utils.futures.SettableFuture
import kotlinx.coroutines.Job

class DeferredFuture<R>(val job: Job) : ListenableFuture<R> {

    val completer = SettableFuture.create<R>()

    init {
        // A null cause calls require, which throws IllegalArgumentException if the completer is
        // not yet done. A CancellationException cancels the completer with interruption. Any other
        // failure is set as the exception, unwrapped to its cause when there is one.
        job.invokeOnCompletion { e ->
            when {
                e == null -> require(completer.isDone)
                e is CancellationException -> completer.cancel(true)
                else -> completer.setException(e.cause ?: e)
            }
        }
    }

    override fun isCancelled(): Boolean {
        return completer.isCancelled
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return completer.cancel(mayInterruptIfRunning)
    }

    override fun get(): R {
        return completer.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): R {
        return completer.get(timeout, unit)
    }

    override fun addListener(runnable: Runnable, executor: Executor) {
        completer.addListener(runnable, executor)
    }

    override fun isDone(): Boolean {
        return completer.isDone
    }
}
