package coroutine.runtime

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Frame of a dispatched coroutine: the walk for an undispatched caller stops here.
 */
internal interface BaseContinuation : CoroutineStackFrame
