/*
 * Error type carrying a message and the Throwable that caused it.
 */
package coroutine.runtime

internal class CoroutineInternalError(message: String, cause: Throwable) : Error(message, cause)
