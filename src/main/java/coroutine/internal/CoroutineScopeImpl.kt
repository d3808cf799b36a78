package coroutine.internal

import coroutine.runtime.y

/**
 * A scope that only carries the given context.
 */
class CoroutineScopeImpl(
    val context: vi.f_2
) : y {
    override fun h0(): vi.f_2 = context

    override fun toString(): String = "CoroutineScope(coroutineContext=$context)"
}
