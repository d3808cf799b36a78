package coroutine.internal

import kotlin.jvm.internal.PropertyReference0
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import coroutine.runtime.hexAddress
import kotlinx.coroutines.internal.OpDescriptor

/**
 * Node of a circular doubly linked list changed by compare-and-set; a new node points to itself
 * both ways. next is authoritative, while prev can lag and is repaired from the next links.
 */
@Suppress("LeakingThis")
open class LinkedNode {
    companion object {
        @JvmField
        val nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "_next")

        @JvmField
        val prevUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "_prev")

        @JvmField
        val removedRefUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "_removedRef")
    }

    /**
     * Holds the next node, a [Removed] marker once this node is removed, or an [OpDescriptor] operation in progress.
     */
    @Volatile
    @JvmField
    var _next: Any? = this

    /**
     * Can point at a removed or earlier node; findValidPrev walks it to the real predecessor.
     */
    @Volatile
    @JvmField
    var _prev: Any? = this

    @Volatile
    private var _removedRef: Any? = null // lazily cached removed ref to this

    /**
     * Returns the next reference, first helping any pending [OpDescriptor] operation to finish.
     */
    val next: Any?
        get() {
            while (true) {
                val current = _next
                if (current !is OpDescriptor) return current
                // Helping lets the operation settle before the value is read again.
                current.perform(this)
            }
        }

    /**
     * Finds the node whose next is this, unlinking removed nodes passed on the way, and stores it
     * in _prev; returns null once this node is removed.
     */
    fun findValidPrev(): LinkedNode? {
        prev@ while (true) {
            val prevx = _prev as LinkedNode
            var prev = prevx
            var result: LinkedNode? = null // last node passed while moving forward
            findPrev@ while (true) {
                val node = prev._next
                if (node === this) { // prev is the actual predecessor
                    if (prevx === prev) return prev
                    var updated = false
                    do {
                        // If this loses, another thread changed _prev, so the walk restarts from
                        // the new value.
                        if (prevUpdater.compareAndSet(this, prevx, prev)) {
                            updated = true
                            break
                        }
                    } while (prevUpdater.get(this) === prevx)
                    if (!updated) {
                        continue@prev
                    }
                    return prev
                }
                if (isRemoved) return null // quit if this node was removed from the list
                if (node == null) return prev
                // help the pending operation, then start over
                if (node is OpDescriptor) {
                    node.perform(prev)
                    continue@prev
                }
                // prev is itself removed: if the node before it is known, swing that node's next
                // past prev, otherwise step back through prev's own prev.
                if (node is Removed) {
                    if (result != null) {
                        // unlink the removed node from the node before it
                        val ref = node.ref
                        var updated = false
                        do {
                            if (nextUpdater.compareAndSet(result, prev, ref)) {
                                updated = true
                                break
                            }
                        } while (nextUpdater.get(result) === prev)
                        if (!updated) {
                            continue@prev
                        }
                        prev = result
                        result = null
                        continue@findPrev
                    }
                    prev = prev._prev as LinkedNode // go back
                    continue@findPrev
                }
                // Not the predecessor yet: remember this node and move forward.
                result = prev
                prev = node as LinkedNode
            }
        }
    }

    /**
     * Makes this node the prev of [node] while [node] is still the next of this node.
     */
    fun addBefore(node: LinkedNode) {
        while (true) {
            val prevx = node._prev as LinkedNode
            // Stops once a concurrent change means node no longer follows this one.
            if (next !== node) return
            var updated = false
            do {
                if (prevUpdater.compareAndSet(node, prevx, this)) {
                    updated = true
                    break
                }
            } while (prevUpdater.get(node) === prevx)
            if (updated) {
                // This node was removed meanwhile, so node's prev may point at it and is repaired.
                if (isRemoved) node.findValidPrev()
                return
            }
            // the prev of node was changed by someone else -> retry
        }
    }

    /**
     * Unwraps a removal marker to the node it holds, so a walk never stops on a marker.
     */
    val nextNode: LinkedNode
        get() {
            val current = next
            val removed = current as? Removed
            if (removed != null) {
                val ref = removed.ref
                if (ref != null) return ref
            }
            return current as LinkedNode
        }

    /**
     * A node counts as removed exactly when its next holds a Removed marker.
     */
    open val isRemoved: Boolean get() = next is Removed

    /**
     * Marks this node removed by putting a [Removed] marker into its next reference,
     * then fixes up the prev reference of the following node.
     */
    fun remove() {
        while (true) {
            val current = next
            if (current is Removed) return
            // A node whose next is itself is in no list, so there is nothing to remove.
            if (current === this) return
            val successor = current as LinkedNode
            // The marker for the successor is cached on it and reused; a lost lazySet race only
            // creates a second equal marker.
            var removed = successor._removedRef as Removed?
            if (removed == null) {
                removed = Removed(successor)
                removedRefUpdater.lazySet(successor, removed)
            }
            var updated = false
            do {
                if (nextUpdater.compareAndSet(this, current, removed)) {
                    updated = true
                    break
                }
            } while (nextUpdater.get(this) === current)
            if (updated) {
                // The successor's prev may still point at this node, so it is walked back to a
                // live predecessor.
                successor.findValidPrev()
                return
            }
        }
    }

    override fun toString(): String = "${NodeDescriptor(this)}@${this.hexAddress}"

    /**
     * Inserts newNode after the affected node once decided; a null consensus means success.
     */
    abstract class AddOperation(val newNode: LinkedNode) : ConsensusDecision<LinkedNode>() {
        var successor: LinkedNode? = null

        final override fun complete(affected: LinkedNode, consensus: Any?) {
            val success = consensus == null
            // On success the affected node's next moves from this operation to newNode, otherwise
            // it is restored to successor.
            val update = if (success) newNode else successor
            if (update != null) {
                var updated = false
                do {
                    if (nextUpdater.compareAndSet(affected, this, update)) {
                        updated = true
                        break
                    }
                } while (nextUpdater.get(affected) === this)
                if (updated && success) {
                    // newNode's next must already be successor here, so addBefore links
                    // successor's prev back to newNode.
                    newNode.addBefore(successor!!)
                }
            }
        }
    }
}

class NodeDescriptor(node: Any?) : PropertyReference0(node) {
    override fun get(): Any? = boundReceiver?.javaClass?.simpleName
}
