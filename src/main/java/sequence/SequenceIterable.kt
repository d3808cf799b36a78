/*
 * Adapts an ElementSequence to Iterable by delegating iterator to it.
 */
package sequence

internal class SequenceIterable(
        private val sequence: ElementSequence<Any?>
        ) : Iterable<Any?> {

    override fun iterator(): Iterator<Any?> {
        return sequence.iterator()
    }
}
