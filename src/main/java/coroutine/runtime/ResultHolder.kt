package coroutine.runtime

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Caller frame of an undispatched coroutine; threadState keeps the context and value to restore
 * on this thread when the coroutine completes.
 */
internal abstract class ResultHolder<T> : CoroutineStackFrame {
    val threadState = ThreadLocal<Pair<CoroutineContext, Any?>>()
}
