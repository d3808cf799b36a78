/*
 * CoroutineScope that returns the context it was built with and shows that context in toString.
 */
package coroutine.internal

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class CoroutineScopeImpl(
    val context: CoroutineContext
) : CoroutineScope {
    override val coroutineContext: CoroutineContext get() = context

    override fun toString(): String = "CoroutineScope(coroutineContext=$context)"
}
