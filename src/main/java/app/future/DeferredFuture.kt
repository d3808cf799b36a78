package app.future

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import coroutine.runtime.a1_2

class DeferredFuture<R>(val job: a1_2) : ListenableFuture<R> {

    val completer = l2.c_2<R>()

    init {
        job.invokeOnCompletion { e ->
            when {
                // A normal completion must already have completed the completer, or require throws
                // IllegalArgumentException.
                e == null -> require(completer.isDone)
                // Cancellation cancels the completer; other failures complete it with their cause
                // when one is present, else the exception itself.
                e is CancellationException -> completer.cancel(true)
                else -> completer.j(e.cause ?: e)
            }
        }
    }

    override fun isCancelled(): Boolean {
        return completer.s is l2.a_2.b_2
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
