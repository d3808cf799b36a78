/*
 * Sends an unhandled coroutine exception to every loaded handler, then always to the current
 * thread's uncaught exception handler.
 */
package coroutine.runtime

import kotlin.coroutines.CoroutineContext
import loader.LogBuilder

internal object ExceptionHandlers {
    /**
     * constrainOnce makes a second pass over the loaded sequence fail; toList reads it once.
     */
    val handlers: List<ExceptionHandler> = LogBuilder.loadHandlers().asSequence().constrainOnce().toList()

    fun handleException(context: CoroutineContext, exception: Throwable) {
        handlers.forEach { handler ->
            try {
                handler.handleException(context, exception)
            } catch (t: Throwable) {
                val thread = Thread.currentThread()
                thread.uncaughtExceptionHandler.uncaughtException(thread,
                    if (exception === t) exception else
                        RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                            addSuppressed(exception)
                        }
                )
            }
        }
        val thread = Thread.currentThread()
        // runCatching keeps a failing addSuppressed from stopping the final report.
        runCatching { exception.addSuppressed(DiagnosticCoroutineContextException(context)) }
        thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
    }
}
