/*
 * Fold step that turns true when any context element is a CopyableElement.
 */
package coroutine.runtime

import kotlin.coroutines.CoroutineContext

internal object ContextFlagFold : Function2<Boolean, CoroutineContext.Element, Boolean> {
    override fun invoke(result: Boolean, element: CoroutineContext.Element): Boolean {
        return result || element is CopyableElement
    }
}
