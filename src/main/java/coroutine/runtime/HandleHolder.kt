/*
 * Wraps a StateHandle in a field exposed directly to Java callers.
 */
package coroutine.runtime

internal class HandleHolder(@JvmField val handle: StateHandle)
