package coroutine.internal

/**
 * Marker put into a [LinkedNode]'s next reference once that node is removed; it holds the node
 * that followed, so a walk can step past the removed node.
 */
class Removed(@JvmField val ref: LinkedNode) {
    override fun toString(): String = "Removed[$ref]"
}
