/*
 * Marker coroutine context element that carries no data; its companion Key lets code look it up in
 * a context.
 */
package room.coroutines

import kotlin.coroutines.CoroutineContext

public class ContextElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<ContextElement>
        get() = Key

    public companion object Key : CoroutineContext.Key<ContextElement>
}
