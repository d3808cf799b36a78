package coroutine.runtime

import kotlinx.coroutines.CopyableThreadContextElement

/**
 * A context element that is copied for each child coroutine, or merged when the child's context
 * holds one under the same key.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
internal typealias CopyableElement = CopyableThreadContextElement<*>
