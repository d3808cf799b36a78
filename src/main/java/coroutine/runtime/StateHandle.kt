/*
 * Read-only view of whether a state is active and of its optional StateRoot.
 */
package coroutine.runtime

internal interface StateHandle {
    val isActive: Boolean

    val root: StateRoot?
}
