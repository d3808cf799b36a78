package coroutine.runtime

import kotlin.coroutines.CoroutineContext

/**
 * Added as a suppressed exception to show the coroutine context an exception was raised in.
 */
internal class DiagnosticCoroutineContextException(private val context: CoroutineContext) : RuntimeException() {
    override fun getLocalizedMessage(): String = context.toString()

    // The context is the message; a stack trace would only point at the handler.
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
