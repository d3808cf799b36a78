package coroutine.internal

/**
 * Used as a list head; isRemoved is false whatever next holds.
 */
open class ListHeadNode: LinkedNode() {
    final override val isRemoved: Boolean get() = false // ListHeadNode is never removed
}
