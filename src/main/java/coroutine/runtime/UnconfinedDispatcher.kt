package coroutine.runtime

import kotlin.coroutines.CoroutineContext

/**
 * Dispatcher that needs no dispatch: a block runs at once in the calling thread.
 */
internal object UnconfinedDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
}
