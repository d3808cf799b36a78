/*
 * Runs the wrapped Callable synchronously on the caller's thread and returns its result; any
 * exception propagates to the caller.
 */
package room.coroutines

import java.util.concurrent.Callable

internal class CallableExecutor(private val callable: Callable<Any>) {
    fun execute(): Any {
        return callable.call()
    }
}
