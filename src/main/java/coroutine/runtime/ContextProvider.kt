/*
 * Exposes a CoroutineContext through one read-only property.
 */
package coroutine.runtime

import kotlin.coroutines.CoroutineContext

internal interface ContextProvider {
    val context: CoroutineContext
}
